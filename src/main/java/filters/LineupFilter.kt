package filters

/** What a lineup's list shows. */
interface LineupFilter
