/*
 * States of the MLB lineup screen; Loaded also says whether to hide the show-more button.
 */
package com.garvirio.app.android.mlb.screens.lineup.lineupScreen

import com.garvirio.app.android.dto.mlb.models.MlbLineup

sealed class LineupUiState {
    object Loading : LineupUiState()

    data class Loaded(val lineup: MlbLineup, val hideShowMoreButton: Boolean) : LineupUiState()

    object Error : LineupUiState()
}
