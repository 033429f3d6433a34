/*
 * Sends a track call straight to navigation, which opens the edit-lineup screen for the given
 * tournament, fixture and lineup.
 */
package bg

import androidx.navigation.NavHostController
import navigation.navigateToEditLineup

object TrackingHelper {
    /** Leads to the edit-lineup screen of the lineup. */
    fun track(navigator: NavHostController, tournamentId: String, fixtureId: String, lineupId: String) =
        navigateToEditLineup(navigator, tournamentId, fixtureId, lineupId)
}
