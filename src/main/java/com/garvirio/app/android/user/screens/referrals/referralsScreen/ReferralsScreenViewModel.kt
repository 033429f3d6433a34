package com.garvirio.app.android.user.screens.referrals.referralsScreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvirio.app.android.R
import dm.AnalyticsController
import em.GetUserReferralsSummaryAction
import ie.ReferralsSummary
import java.util.Timer
import kotlinx.coroutines.launch
import lh.TrustedClock
import ni.ioRunCatching
import uh.FeatureFlagsController
import zh.SportPreferences
import zj.ScreenErrorState
import dm.UserStore

class ReferralsScreenViewModel(
    private val analyticsController: AnalyticsController,
    private val featureFlagsController: FeatureFlagsController,
    private val getUserReferralsSummaryAction: GetUserReferralsSummaryAction,
    private val sportPreferences: SportPreferences,
    private val trustedClock: TrustedClock,
    private val userStore: UserStore,
) : ViewModel() {
    /**
     * Loading is the initial state, before any fetch has completed.
     */
    private val summaryState: MutableState<ScreenState> = mutableStateOf(ScreenState.Loading)
    private val lastUpdated = mutableStateOf(trustedClock.now())
    private val errorState: ScreenErrorState = ScreenErrorState(
        ScreenErrorState.ErrorType.NONE,
        errorTextProvider = { stringResource(R.string.referrals_error_fetching_summary) },
        reloadListener = ::reload,
    )
    private lateinit var timer: Timer

    private suspend fun loadSummary(): ReferralsSummary? {
        // A failed fetch yields null instead of throwing.
        return ioRunCatching {
            // Stamped before the action runs, so it records the attempt time even when the fetch
            // fails.
            lastUpdated.value = trustedClock.now()
            getUserReferralsSummaryAction()
        }.getOrNull()
    }

    private fun reload() {
        // Loading is set before the coroutine starts, so the screen leaves any earlier state at
        // once.
        summaryState.value = ScreenState.Loading
        viewModelScope.launch {
            loadSummary()
        }
    }

    override fun onCleared() {
        timer.cancel()
    }
}
