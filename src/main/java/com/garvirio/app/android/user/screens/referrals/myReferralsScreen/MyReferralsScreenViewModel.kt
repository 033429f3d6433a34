/*
 * Builds one referrals list view model per ReferralStatus, in enum order, and starts loading each
 * when the screen view model is created. All lists share the currentTime state, so one update to
 * it reaches every list. statusFilter starts at ACCEPTED.
 */
package com.garvirio.app.android.user.screens.referrals.myReferralsScreen

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import clock.TrustedClock
import java.util.Timer
import model.ReferralStatus
import referrals.ReferralsListViewModel
import referrals.ReferralsListViewModelFactory

class MyReferralsScreenViewModel(referralsListViewModelFactory: ReferralsListViewModelFactory, private val trustedClock: TrustedClock) : ViewModel() {
    val statusFilter = mutableStateOf(ReferralStatus.ACCEPTED)

    val currentTime = mutableStateOf(trustedClock.now())

    val referralsLists = arrayListOf<ReferralsListViewModel>()
    lateinit var timer: Timer

    init {
        // One list per referral status, all sharing the current time.
        for (status in ReferralStatus.values()) {
            referralsLists.add(referralsListViewModelFactory.create(currentTime, status))
        }
        referralsLists.forEach { it.load() }
    }

    override fun onCleared() {
        timer.cancel()
    }
}
