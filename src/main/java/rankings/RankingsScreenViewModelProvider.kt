package rankings

/** Makes the rankings screen of a leaderboard. */
class RankingsScreenViewModelProvider
