/*
 * Holds the state of a training-center screen built around one upcoming leaderboard, whose slug
 * and display name come from the saved-state handle. The reload method sets the Load state and
 * then starts a coroutine that fetches the leaderboard. A successful fetch produces Loaded, and a
 * missing slug or a failed fetch produces Idle. The flag update rewrites only a Loaded state and
 * keeps its leaderboard. The screen error state gets reload as its retry callback.
 */
package com.garvirio.app.android.so5.screens.trainingCenterScreen

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import action.GetUpcomingLeaderboardAction
import analytics.AnalyticsController
import clock.TrustedClock
import components.ScreenErrorState
import components.SettingsErrorState
import java.util.Timer
import kotlinx.coroutines.launch
import model.LeaderboardFilter
import ni.CoroutineRunner
import so5actions.CreateOrUpdateSo5LineupAction
import so5actions.DeleteSo5LineupAction
import tournamentinfo.TournamentInfoBottomSheetViewModelProvider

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
     * Starts at Load, and getState exposes it read-only. Only reload, loadLeaderboard and
     * updateLeaderboardFlags replace it.
     */
    private val state = mutableStateOf<TrainingCenterScreenState>(TrainingCenterScreenState.Load)
    /**
     * Must be assigned before the ViewModel is cleared, because onCleared cancels it without a
     * check and reading an unset lateinit throws.
     */
    lateinit var timer: Timer

    private val leaderboardDisplayName = savedStateHandle.get<String>("leaderboardDisplayName")
    val leaderboardSlug = savedStateHandle.get<String>("leaderboardSlug")
    private val isSelectingCaptainMode = mutableStateOf(false)

    val isLoading = mutableStateOf(false)
    val pendingState = mutableStateOf<Any?>(null)

    val screenErrorState = ScreenErrorState(ScreenErrorState.Type.NONE, true, null, null, ::reload)
    val settingsErrorState = SettingsErrorState(SettingsErrorState.Type.NONE)

    fun getState(): TrainingCenterScreenState = state.value

    override fun onCleared() {
        timer.cancel()
    }

    fun reload() {
        // Set before the coroutine starts, so the screen shows loading while the fetch runs.
        state.value = TrainingCenterScreenState.Load

        viewModelScope.launch {
            loadLeaderboard()
        }
    }

    fun updateLeaderboardFlags(
        isCustomClassic: Boolean,
        gameMode: LeaderboardFilter?
    ) {
        val currentState = state.value
        // In any other state the call does nothing, so flags passed before loading finishes are
        // dropped.
        if (currentState is TrainingCenterScreenState.Loaded) {
            // Keeps the same leaderboard, so for example Loaded(lb, false, null) becomes
            // Loaded(lb, true, filter).
            state.value = TrainingCenterScreenState.Loaded(currentState.leaderboard, isCustomClassic, gameMode)
        }
    }

    // Falls back to the idle state when no slug was given or the leaderboard could not be fetched.
    private suspend fun loadLeaderboard() {
        if (leaderboardSlug == null) {
            state.value = TrainingCenterScreenState.Idle
            return
        }
        // Each successful load builds a fresh Loaded, which resets isCustomClassic to false and
        // gameMode to null.
        CoroutineRunner.run { getUpcomingLeaderboardAction.getUpcomingLeaderboard(leaderboardSlug) }
            .onSuccess { leaderboard ->
                state.value = TrainingCenterScreenState.Loaded(
                    leaderboard = leaderboard,
                    isCustomClassic = false,
                    gameMode = null,
                )
            }
            .onFailure {
                state.value = TrainingCenterScreenState.Idle
            }
    }
}
