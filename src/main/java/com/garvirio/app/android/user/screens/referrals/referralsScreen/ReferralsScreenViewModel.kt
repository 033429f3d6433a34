/*
 * Keeps the referrals summary for a Compose screen up to date. reload sets the state to Loading,
 * then fetches the summary in viewModelScope and stores Loaded with the result, or Error when the
 * fetch yields null. A daemon fixed-rate timer calls reload again on each tick, and onCleared
 * cancels the timer. The error state gives reload to the UI as its retry action.
 */
package com.garvirio.app.android.user.screens.referrals.referralsScreen

import analytics.AnalyticsController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvirio.app.android.R
import clock.TrustedClock
import data.UserStore
import em.GetUserReferralsSummaryAction
import ie.ReferralsSummary
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.launch
import ni.CoroutineRunner
import preferences.SportPreferences
import uh.FeatureFlagsController
import zj.ScreenErrorState

class ReferralsScreenViewModel(
    private val analyticsController: AnalyticsController,
    private val featureFlagsController: FeatureFlagsController,
    private val getUserReferralsSummaryAction: GetUserReferralsSummaryAction,
    private val sportPreferences: SportPreferences,
    private val trustedClock: TrustedClock,
    private val userStore: UserStore,
) : ViewModel() {
    private val summaryState: MutableState<ScreenState> = mutableStateOf(ScreenState.Loading)
    /**
     * Starts at the construction time and is reset each time a fetch begins, not when it ends.
     */
    private val lastUpdated = mutableStateOf(trustedClock.now())
    private val errorState: ScreenErrorState = ScreenErrorState(
        ScreenErrorState.Type.NONE,
        message = { stringResource(R.string.referrals_error_fetching_summary) },
        reload = ::reload,
    )
    private lateinit var timer: Timer

    /** Loads the summary now, then again every REFRESH_MILLIS while the screen lives. */
    init {
        reload()
        // The timer thread only launches reload on viewModelScope. Delay and period are both
        // 60_000 ms, so the first timed reload comes one minute after the one above.
        timer = fixedRateTimer(daemon = true, initialDelay = REFRESH_MILLIS, period = REFRESH_MILLIS) { viewModelScope.launch { reload() } }
    }

    fun getState() = summaryState.value

    private suspend fun loadSummary(): ReferralsSummary? {
        // A failed run becomes null through getOrNull.
        return CoroutineRunner.run {
            lastUpdated.value = trustedClock.now()
            getUserReferralsSummaryAction()
        }.getOrNull()
    }

    private fun reload() {
        // Loading is set before each fetch, so every refresh briefly replaces shown content.
        summaryState.value = ScreenState.Loading
        viewModelScope.launch {
            summaryState.value = loadSummary()?.let { ScreenState.Loaded(it) } ?: ScreenState.Error
        }
    }

    override fun onCleared() {
        // init always assigns timer, so this lateinit read is already set.
        timer.cancel()
    }

    private companion object {
        const val REFRESH_MILLIS = 60_000L
    }
}
