/*
 * Connects the edit-lineup screen to its fetch by id. As a suspend function, it must run in a
 * coroutine.
 */
package vg

import com.garvirio.app.android.nba.screens.lineup.editLineupScreen.EditLineupScreenViewModel
import com.garvirio.app.android.nba.screens.lineup.editLineupScreen.fetchLineupById

/** Loads the screen's lineup again; nothing without a lineup id. */
suspend fun fetchLineup(viewModel: EditLineupScreenViewModel) {
    viewModel.lineupId?.let { fetchLineupById(viewModel, it) }
}
