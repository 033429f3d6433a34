package tournaments

/** Leads from a screen to the tournament screens. */
interface Navigator
