/*
 * States of the so5 lineup screen: loading, the lineup with its rankings flag, or an error.
 */
package com.garvirio.app.android.so5.screens.lineup.lineupScreen

import so5models.So5Lineup

sealed class LineupScreenState {
    object Loading : LineupScreenState()

    /** showRankings: the screen leads on to the lineup's rankings. */
    data class Loaded(val lineup: So5Lineup, val showRankings: Boolean) : LineupScreenState()

    object Error : LineupScreenState()
}
