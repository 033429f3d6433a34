package lineups

/** The lineups the lineup screen reads. */
interface LineupRepository
