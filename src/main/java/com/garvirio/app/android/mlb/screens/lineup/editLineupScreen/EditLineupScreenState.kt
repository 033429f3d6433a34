/*
 * States of the MLB edit-lineup screen, and fetchLineup, which fills them. Loaded has var fields,
 * and build changes them on a copy, so the state already handed out keeps its values. The progress
 * of deleting the lineup is kept inside Loaded.
 */
package com.garvirio.app.android.mlb.screens.lineup.editLineupScreen

import com.garvirio.app.android.dto.mlb.models.MlbLineup
import uimessage.UiMessage

sealed class EditLineupScreenState {
    object Loading : EditLineupScreenState()

    data class Loaded(
        val lineup: MlbLineup,
        var deleteState: DeleteLineupScreenState = DeleteLineupScreenState.Idle,
        var isPlayerDetailsShown: Boolean = false,
    ) : EditLineupScreenState() {
        /** A copy with block's changes. */
        fun build(block: Loaded.() -> Unit): Loaded = copy().apply(block)
    }

    object Error : EditLineupScreenState()
}

/**
 * The progress of deleting the lineup, kept in Loaded.deleteState.
 */
sealed class DeleteLineupScreenState {
    object Idle : DeleteLineupScreenState()

    object Deleting : DeleteLineupScreenState()

    object Deleted : DeleteLineupScreenState()

    /**
     * Carries the message that the user is shown when deleting fails.
     */
    data class Error(val userFacingError: UiMessage) : DeleteLineupScreenState()
}

/** Loads the lineup into the screen: Loaded, or Error when it can't be fetched. */
internal suspend fun fetchLineup(viewModel: EditLineupScreenViewModel, lineupId: String) {
    // isLoading is raised before the fetch and lowered after either outcome has set the state.
    viewModel.isLoading.value = true
    viewModel.getMlbLineupAction.execute(lineupId)
        .onSuccess { viewModel.setState(EditLineupScreenState.Loaded(it)) }
        .onFailure { viewModel.setState(EditLineupScreenState.Error) }
    viewModel.isLoading.value = false
}
