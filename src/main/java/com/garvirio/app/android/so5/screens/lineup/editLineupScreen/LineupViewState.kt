/*
 * States of the so5 edit-lineup screen. Loaded holds the lineup, the state of the delete bottom
 * sheet and a flag, and build changes them on a copy.
 */
package com.garvirio.app.android.so5.screens.lineup.editLineupScreen

import so5models.So5Lineup
import uimessage.UiMessage

sealed class LineupViewState {
    object Loading : LineupViewState()

    data class Loaded(
        val lineup: So5Lineup,
        var bottomSheetState: BottomSheetState = BottomSheetState.Hidden,
        var flag: Boolean = false,
    ) : LineupViewState() {
        /** A copy with block's changes. */
        fun build(block: Loaded.() -> Unit): Loaded = copy().apply(block)
    }

    object Error : LineupViewState()
}

/** The delete-lineup bottom sheet. */
sealed class BottomSheetState {
    object Hidden : BottomSheetState()

    object Loading : BottomSheetState()

    object Deleted : BottomSheetState()

    /**
     * Carries the message that the sheet shows when deleting fails.
     */
    data class Error(val message: UiMessage) : BottomSheetState()
}
