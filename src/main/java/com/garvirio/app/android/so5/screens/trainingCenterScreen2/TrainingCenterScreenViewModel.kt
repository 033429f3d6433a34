package com.garvirio.app.android.so5.screens.trainingCenterScreen2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import action.CreateOrUpdateSo5LineupAction
import action.DeleteSo5LineupAction
import action.GetUpcomingLeaderboardAction
import analytics.AnalyticsController
import error.ScreenErrorState
import error.SettingsErrorState
import java.util.Timer
import kotlinx.coroutines.launch
import model.LeaderboardFilter
import time.TrustedClock
import tournament.TournamentInfoBottomSheetViewModelProvider
import util.runSuspendCatching

class TrainingCenterScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsController: AnalyticsController,
    private val createOrUpdateSo5LineupAction: CreateOrUpdateSo5LineupAction,
    private val deleteSo5LineupAction: DeleteSo5LineupAction,
    private val getUpcomingLeaderboardAction: GetUpcomingLeaderboardAction,
    val tournamentInfoBottomSheetViewModelProvider: TournamentInfoBottomSheetViewModelProvider,
    private val trustedClock: TrustedClock,
) : ViewModel() {
    /**
     * Read once at construction; a null slug makes every load end in Idle.
     */
    val leaderboardSlug = savedStateHandle.get<String>("leaderboardSlug")
    private val isSelectingCaptainMode = mutableStateOf(false)
    private val state = mutableStateOf<ComposeTeamState>(ComposeTeamState.Load)
    /**
     * Must be assigned before this ViewModel is cleared, because onCleared cancels it without
     * checking.
     */
    lateinit var timer: Timer
    val pendingState = mutableStateOf<Any?>(null)

    /**
     * The retry action of this error state calls reload.
     */
    val screenErrorState = ScreenErrorState(ScreenErrorState.Type.NONE, true, null, null, ::reload)
    val settingsErrorState = SettingsErrorState(SettingsErrorState.Type.NONE)

    fun getState(): ComposeTeamState = state.value

    override fun onCleared() {
        timer.cancel()
    }

    fun reload() {
        // Set synchronously, before the coroutine starts, so the screen shows loading at once on
        // retry.
        state.value = ComposeTeamState.Load
        viewModelScope.launch {
            loadLeaderboard()
        }
    }

    companion object {
        // Falls back to the idle state when no slug was given or the leaderboard could not be fetched.
        private suspend fun TrainingCenterScreenViewModel.loadLeaderboard() {
            if (leaderboardSlug == null) {
                state.value = ComposeTeamState.Idle
                return
            }
            // A successful load resets isCustomClassic and gameMode, so reload discards flags set
            // earlier.
            runSuspendCatching { getUpcomingLeaderboardAction.getUpcomingLeaderboard(leaderboardSlug) }
                .onSuccess { leaderboard ->
                    state.value = ComposeTeamState.Loaded(
                        leaderboard = leaderboard,
                        isCustomClassic = false,
                        gameMode = null,
                    )
                }
                .onFailure {
                    state.value = ComposeTeamState.Idle
                }
        }
    }

    fun updateLeaderboardFlags(
        isCustomClassic: Boolean,
        gameMode: LeaderboardFilter?
    ) {
        val currentState = getState()
        // Flag changes made while loading or idle are dropped; only a Loaded state is updated, and
        // its leaderboard is kept.
        if (currentState is ComposeTeamState.Loaded) {
            state.value = ComposeTeamState.Loaded(currentState.leaderboard, isCustomClassic, gameMode)
        }
    }
}
