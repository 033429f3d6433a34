/*
 * Loads one NBA lineup and exposes it as Compose state that starts at Loading. Navigation
 * arguments in the SavedStateHandle pick the lineup id, the game week type and the leaderboard
 * rarity. reload sets Loading, then launches loadLineup in viewModelScope, which runs the lineup
 * action and sets Loaded or Error. The rarity also decides whether the error-state descriptors
 * carry an action button and which label resource it uses.
 */
package com.garvirio.app.android.nba.screens.lineup.lineupScreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nbaactions.GetDetailedNbaLeaderboardAction
import nbaactions.GetNbaLineupAction
import rankings.RankingsScreenViewModelProvider
import lineups.LineupRepository
import appearances.LineupAppearancesScreenViewModelProvider
import sharing.LineupSharer
import leaderboards.LeaderboardRarity
import leaderboardparsing.parseLeaderboardRarity
import common.getLeaderboardActionCta
import common.hasLeaderboardActionCta
import ni.CoroutineRunner
import gameweeks.GameWeekType
import filters.LineupFilter
import analytics.AnalyticsController
import errorstates.ScreenErrorState
import errorstates.SettingsErrorState

class LineupScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsController: AnalyticsController,
    private val getNbaLineupAction: GetNbaLineupAction,
    private val lineupAppearancesScreenViewModelProvider: LineupAppearancesScreenViewModelProvider,
    private val rankingsScreenViewModelProvider: RankingsScreenViewModelProvider,
    private val getDetailedNbaLeaderboardAction: GetDetailedNbaLeaderboardAction,
) : ViewModel() {

    /**
     * Assigned from outside after construction, like the two properties below; reading any of them
     * first throws UninitializedPropertyAccessException.
     */
    lateinit var lineupFilter: LineupFilter

    lateinit var lineupRepository: LineupRepository

    lateinit var lineupSharer: LineupSharer

    private val uiState: MutableState<LineupState> = mutableStateOf(LineupState.Loading)

    val isRefreshing = MutableStateFlow(false)

    // Coming from Lineup Rankings
    private val fromLineupRankings = savedStateHandle.get<String>("fromLineupRankings").toBoolean()

    private val lineupId = savedStateHandle.get<String>("lineupId")

    /**
     * Compares the argument with each GameWeekType's value, so a missing or unknown string gives
     * null.
     */
    private val gameWeekType: GameWeekType? =
        savedStateHandle.get<String>("gameWeekType")
            ?.let { type -> GameWeekType.values().firstOrNull { it.value == type } }

    private val leaderboardRarity: LeaderboardRarity? =
        savedStateHandle.get<String>("leaderboardRarity")
            ?.let { parseLeaderboardRarity(it) }

    private val nbaLineupId: String? = savedStateHandle.get<String>("nba_lineupId")

    /**
     * True for any recognised type except UPCOMING, and false when the argument is missing or
     * unrecognised.
     */
    val isGameWeekStarted = gameWeekType != null && gameWeekType != GameWeekType.UPCOMING

    fun getUiState(): LineupState = uiState.value

    private suspend fun loadLineup() {
        // The lineupId argument wins over nba_lineupId, so "a" and "b" load "a"; if both are null
        // it returns and the state stays as it was.
        val lineupId = lineupId ?: nbaLineupId ?: return
        CoroutineRunner.run {
            getNbaLineupAction(lineupId)
        }.run {
            if (isSuccess) {
                // toBoolean is true only for "true" in any case, so a missing flag makes the
                // second argument true.
                uiState.value = LineupState.Loaded(getOrThrow(), !fromLineupRankings)
            } else {
                uiState.value = LineupState.Error
            }
        }
    }

    /**
     * With no parsed rarity, button is false and buttonRes is null.
     */
    private val emptyState = ScreenErrorState(
        button = leaderboardRarity?.run { hasLeaderboardActionCta() } ?: false,
        buttonRes = leaderboardRarity?.run { getLeaderboardActionCta() },
        onClickReload = ::reload,
    )

    private val rarityFilter = SettingsErrorState(
        button = leaderboardRarity?.run { hasLeaderboardActionCta() } ?: false,
        buttonRes = leaderboardRarity?.run { getLeaderboardActionCta() },
    )

    fun reload() {
        // Set before the launch so the screen shows Loading while the action runs.
        uiState.value = LineupState.Loading
        viewModelScope.launch { loadLineup() }
    }
}
