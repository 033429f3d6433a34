/*
 * States of the NBA lineup screen: loading, the lineup with its show-more flag, or an error.
 */
package com.garvirio.app.android.nba.screens.lineup.lineupScreen

import com.garvirio.app.android.dto.nba.models.ComposeLineup

sealed class LineupState {
    object Loading : LineupState()

    /** showMore: the screen leads on to the lineup's rankings. */
    data class Loaded(val lineup: ComposeLineup, val showMore: Boolean) : LineupState()

    object Error : LineupState()
}
