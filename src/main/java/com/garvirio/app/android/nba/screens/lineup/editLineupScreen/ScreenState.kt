/*
 * States of the NBA edit-lineup screen, and fetchLineupById, which fills them. Loaded has var
 * fields, and build changes them on a copy, so the state handed out before keeps its values.
 * DeleteStatus tracks whether the lineup was removed or why removing it failed.
 */
package com.garvirio.app.android.nba.screens.lineup.editLineupScreen

import com.garvirio.app.android.dto.nba.models.ComposeLineup
import ni.CoroutineRunner
import uimessage.UiMessage

sealed class ScreenState {
    object Loading : ScreenState()

    data class Loaded(
        val lineup: ComposeLineup,
        var deleteStatus: DeleteStatus = DeleteStatus.Idle,
        var isLoading: Boolean = false,
    ) : ScreenState() {
        /** A copy with block's changes. */
        fun build(block: Loaded.() -> Unit): Loaded = copy().apply(block)
    }

    object Error : ScreenState()
}

sealed class DeleteStatus {
    object Idle : DeleteStatus()

    object Deleted : DeleteStatus()

    data class Error(val message: UiMessage) : DeleteStatus()
}

/** Loads the lineup into the screen: Loaded, or Error when it can't be fetched. */
internal suspend fun fetchLineupById(viewModel: EditLineupScreenViewModel, id: String) {
    // isBusy is raised before the call and lowered after either outcome has set the state.
    viewModel.isBusy.value = true
    // The outcome of the run chooses the state: success gives Loaded with the lineup, and failure
    // gives Error.
    CoroutineRunner.run { viewModel.getNbaLineupAction(id) }
        .onSuccess { viewModel.setState(ScreenState.Loaded(it)) }
        .onFailure { viewModel.setState(ScreenState.Error) }
    viewModel.isBusy.value = false
}
