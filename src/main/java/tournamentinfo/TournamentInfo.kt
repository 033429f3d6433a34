/*
 * Declares the tournament info bottom sheet's ViewModel, its factory and provider, and the state
 * it shares; none of them holds members.
 */
package tournamentinfo

import androidx.lifecycle.ViewModel

/** The bottom sheet that tells about a leaderboard's tournament. */
class TournamentInfoBottomSheetViewModel : ViewModel()

class TournamentInfoBottomSheetViewModelFactory

class TournamentInfoBottomSheetViewModelProvider

/** What the tournament info sheet shares with the screen that shows it. */
class TournamentInfoSharedState
