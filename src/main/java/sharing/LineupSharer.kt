package sharing

/** Shares a lineup. */
interface LineupSharer
