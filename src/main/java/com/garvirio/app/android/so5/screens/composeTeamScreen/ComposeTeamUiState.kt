/*
 * States of the so5 compose-team screen. Success's var headerState is changed through build, which
 * works on a copy and leaves the earlier state as it was.
 */
package com.garvirio.app.android.so5.screens.composeTeamScreen

import ee.ComposeLineup

sealed class ComposeTeamUiState {
    object Loading : ComposeTeamUiState()

    data class Success(val lineup: ComposeLineup, var headerState: Boolean) : ComposeTeamUiState() {
        /** A copy with block's changes. */
        fun build(block: Success.() -> Unit): Success = copy().apply(block)
    }

    object Error : ComposeTeamUiState()
}
