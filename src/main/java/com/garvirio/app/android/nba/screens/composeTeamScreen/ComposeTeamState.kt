/*
 * States of the NBA compose-team screen; Loaded keeps the tournament, the search query, whether
 * the info drawer is open, and a lineup conflict that is waiting for confirmation.
 */
package com.garvirio.app.android.nba.screens.composeTeamScreen

import com.garvirio.app.android.dto.nba.models.NbaTournament
import conflict.LineupConflictData

sealed class ComposeTeamState {
    object Loading : ComposeTeamState()

    object Idle : ComposeTeamState()

    data class Loaded(
        val tournament: NbaTournament,
        val query: String = "",
        val showTournamentInfoDrawer: Boolean = false,
        val lineupConflict: LineupConflictData? = null,
    ) : ComposeTeamState()
}
