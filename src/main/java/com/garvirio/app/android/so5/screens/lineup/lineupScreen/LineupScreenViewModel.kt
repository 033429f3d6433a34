/*
 * Backs the lineup screen: it reads its navigation arguments from the SavedStateHandle once, at
 * construction, and derives the lineup id, leaderboard rarity and game-week type from them.
 * loadLineupAsync fetches the lineup through getSo5LineupAction and writes Loaded or Error into
 * lineupState. The class never starts the first load itself, so a caller must invoke
 * loadLineupAsync. reload sets Loading and refetches with forceRefresh true, and it is wired into
 * lineupListState. Both error-state holders take their styling from the rarity.
 */
package com.garvirio.app.android.so5.screens.lineup.lineupScreen

import analytics.AnalyticsController
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appearances.LineupAppearancesScreenViewModelProvider
import components.ScreenErrorState
import components.SettingsErrorState
import controllers.Controller
import gameweeks.GameWeekType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ni.CoroutineRunner
import raritymapping.toLeaderboardRarity
import rankings.RankingsScreenViewModelProvider
import routing.LineupRouter
import screenshots.DeviceScreenshotDetector
import so5actions.GetSo5LineupAction
import so5models.So5Leaderboard
import styles.getTextColorRes
import styles.showsLoadingLines
import tournaments.Navigator
import tournamentinfo.TournamentInfoBottomSheetViewModelFactory

internal class LineupScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val analyticsController: AnalyticsController,
    private val getSo5LineupAction: GetSo5LineupAction,
    val lineupAppearancesScreenViewModelProvider: LineupAppearancesScreenViewModelProvider,
    val deviceScreenshotDetector: DeviceScreenshotDetector,
    val rankingsScreenViewModelProvider: RankingsScreenViewModelProvider,
    val tournamentInfoBottomSheetViewModelFactory: TournamentInfoBottomSheetViewModelFactory,
) : ViewModel() {
    var unusedController: Controller? = null
    var navigator: Navigator? = null
    var lineupRouter: LineupRouter? = null
    val lineupState = mutableStateOf<LineupScreenState>(LineupScreenState.Loading)
    val isLoading = MutableStateFlow(false)
    /**
     * String.toBoolean gives true only for "true" in any letter case, so an absent key or any
     * other text gives false.
     */
    private val fromLineupRankings = savedStateHandle.get<String?>("fromLineupRankings")?.toBoolean() ?: false
    private val lineupId: String? = savedStateHandle["lineupId"]
    val leaderboardSlug: String? = savedStateHandle["leaderboardSlug"]
    val leaderboardRarity: So5Leaderboard.Rarity? = savedStateHandle.get<String?>("leaderboardRarity")?.let { toLeaderboardRarity(it) }
    /**
     * Takes the first enum entry whose value equals the raw argument string, and gives null when
     * nothing matches.
     */
    val gameWeekType: GameWeekType? = savedStateHandle.get<String?>("gameWeekType").let { value ->
        GameWeekType.values().firstOrNull { it.value == value }
    }
    private val so5LineupId: String? = savedStateHandle["so5_lineupId"]

    /**
     * LIVE gives true, while UPCOMING or an absent or unknown type gives false.
     */
    val isNotUpcoming = gameWeekType != null && gameWeekType != GameWeekType.UPCOMING

    /**
     * With no rarity, loading lines are shown and the background resource is null.
     */
    val lineupListState = ScreenErrorState(
        reload = ::reload,
        showsLoadingLines = leaderboardRarity?.showsLoadingLines() ?: true,
        backgroundResId = leaderboardRarity?.getTextColorRes(),
    )

    val lineupListSource = SettingsErrorState(
        showsLoadingLines = leaderboardRarity?.showsLoadingLines() ?: true,
        backgroundResId = leaderboardRarity?.getTextColorRes(),
    )

    suspend fun loadLineupAsync(forceRefresh: Boolean) {
        // lineupId wins over so5LineupId. When both are absent, the method returns without
        // touching lineupState, so the screen stays in Loading.
        val id = lineupId ?: so5LineupId ?: return

        CoroutineRunner.run {
            getSo5LineupAction(
                GetSo5LineupAction.Params(
                    id,
                    forceRefresh,
                    gameWeekType == GameWeekType.LIVE || id == so5LineupId,
                ),
            )
        }.onSuccess {
            // The second argument is false when the screen was opened from the lineup rankings.
            lineupState.value = LineupScreenState.Loaded(it, !fromLineupRankings)
        }.onFailure { lineupState.value = LineupScreenState.Error }
    }

    private fun reload() {
        // Loading is set first so the UI shows progress before the forced refetch completes.
        lineupState.value = LineupScreenState.Loading

        viewModelScope.launch { loadLineupAsync(true) }
    }
}
