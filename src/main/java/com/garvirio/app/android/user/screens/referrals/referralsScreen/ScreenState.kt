/*
 * States of the referrals screen: loading, the referrals summary, or an error.
 */
package com.garvirio.app.android.user.screens.referrals.referralsScreen

import ie.ReferralsSummary

sealed class ScreenState {
    object Loading : ScreenState()

    data class Loaded(val summary: ReferralsSummary) : ScreenState()

    object Error : ScreenState()
}
