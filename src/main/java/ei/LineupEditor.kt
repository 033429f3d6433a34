package ei

/** Edits a lineup's cards. */
interface LineupEditor
