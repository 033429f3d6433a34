package appearances

/** Makes the screen of a lineup's appearances. */
class LineupAppearancesScreenViewModelProvider
