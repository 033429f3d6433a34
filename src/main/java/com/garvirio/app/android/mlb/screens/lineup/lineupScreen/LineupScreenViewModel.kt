/*
 * Holds the state of a lineup screen built from navigation arguments in the SavedStateHandle: the
 * lineup id (with mlb_lineupId as fallback), the game week type, the leaderboard rarity and
 * whether the screen was opened from rankings. loadLineup fetches the lineup through
 * GetMlbLineupAction and moves the private Compose state from Loading to Loaded or Error. reload
 * resets the state to Loading and runs loadLineup in viewModelScope. The rarity decides whether
 * both error states are visible and which send event they carry, and the list error state calls
 * reload.
 */
package com.garvirio.app.android.mlb.screens.lineup.lineupScreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ei.PreferencesStore
import fj.EventTracker
import leaderboardparsing.parseLeaderboardRarity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ni.CoroutineRunner
import ni.associatedSendEvent
import ni.isSendEnabled
import analytics.AnalyticsController
import actions.GetMlbLineupAction
import actions.GetMlbTournamentInfoAction
import appearances.LineupAppearancesScreenViewModelProvider
import gameweeks.GameWeekType
import rankings.RankingsScreenViewModelProvider
import tournaments.Navigator
import zj.ScreenErrorState
import zj.SettingsErrorState

class LineupScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val analytics: AnalyticsController,
    val lineupAction: GetMlbLineupAction,
    val lineupAppearancesProvider: LineupAppearancesScreenViewModelProvider,
    val rankingsProvider: RankingsScreenViewModelProvider,
    val tournamentInfoAction: GetMlbTournamentInfoAction
) : ViewModel() {
    /**
     * These must be assigned from outside before their first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator
    lateinit var eventTracker: EventTracker
    lateinit var preferencesStore: PreferencesStore

    private val uiState: MutableState<LineupUiState> = mutableStateOf(LineupUiState.Loading)
    val isLoading = MutableStateFlow(false)

    /**
     * Only the string "true", in any letter case, gives true; a missing argument gives false.
     */
    val fromRankings = savedStateHandle.get<String>("fromLineupRankings").toBoolean()
    val lineupId = savedStateHandle.get<String>("lineupId")
    /**
     * Matches the argument against each GameWeekType value, so an unknown or missing string leaves
     * this null.
     */
    val gameWeekType =
        savedStateHandle.get<String>("gameWeekType")
            ?.let { type -> GameWeekType.values().find { it.value == type } }
    val leaderboardRarity =
        savedStateHandle.get<String>("leaderboardRarity")?.let(::parseLeaderboardRarity)
    val mlbLineupId = savedStateHandle.get<String>("mlb_lineupId")

    /**
     * This is false when the game week type is missing or unknown, not only when it is UPCOMING.
     */
    val isNotUpcoming = gameWeekType != null && gameWeekType != GameWeekType.UPCOMING

    /**
     * With no rarity, this stays hidden and carries no send event.
     */
    val rankingsListState = ScreenErrorState(
        isVisible = leaderboardRarity?.isSendEnabled() ?: false,
        associatedSendEvent = leaderboardRarity?.associatedSendEvent(),
        reload = ::reload
    )

    val rankingsPanelState =
        SettingsErrorState(
            isVisible = leaderboardRarity?.isSendEnabled() ?: false,
            associatedSendEvent = leaderboardRarity?.associatedSendEvent()
        )

    /**
     * lineupId wins over mlb_lineupId; when both are missing nothing is fetched and the state
     * stays as it was, for example Loading.
     */
    suspend fun loadLineup() {
        (lineupId ?: mlbLineupId)?.let { id ->
            CoroutineRunner.run {
                // getOrThrow rethrows a failed action result inside the runner, whose outcome then
                // picks Loaded or Error; a screen opened from rankings shows the show-more button,
                // and any other entry hides it.
                lineupAction.execute(id).getOrThrow()
            }.onSuccess { lineup ->
                uiState.value = LineupUiState.Loaded(
                    lineup = lineup,
                    hideShowMoreButton = !fromRankings
                )
            }.onFailure {
                uiState.value = LineupUiState.Error
            }
        }
    }

    fun reload() {
        // This is set before launching so the screen shows Loading while the fetch runs, including
        // after an Error.
        uiState.value = LineupUiState.Loading

        // viewModelScope cancels the fetch when the ViewModel is cleared.
        viewModelScope.launch {
            loadLineup()
        }
    }

    fun getUiState(): LineupUiState {
        return uiState.value
    }
}
