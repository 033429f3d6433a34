package routing

/** Leads from a lineup to the screens it links to. */
interface LineupRouter
