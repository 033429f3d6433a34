/*
 * States of the referral milestones screen: loading, the content with its milestone, or an error.
 */
package com.garvirio.app.android.user.screens.referrals.referralMilestonesScreen

import referrals.ReferralMilestone

sealed class ScreenState {
    object Loading : ScreenState()

    /** milestone: null when the sport has none. */
    data class Content(val milestone: ReferralMilestone?) : ScreenState()

    object Error : ScreenState()
}
