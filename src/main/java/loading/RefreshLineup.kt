/*
 * Reloads the edit-lineup screen's lineup through fetchLineup with its id; when lineupId is null,
 * no call is made.
 */
package loading

import com.garvirio.app.android.mlb.screens.lineup.editLineupScreen.EditLineupScreenViewModel
import com.garvirio.app.android.mlb.screens.lineup.editLineupScreen.fetchLineup

/** Loads the screen's lineup again; nothing without a lineup id. */
suspend fun refreshLineup(viewModel: EditLineupScreenViewModel) {
    viewModel.lineupId?.let { fetchLineup(viewModel, it) }
}
