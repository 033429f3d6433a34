/*
 * A lifecycle ViewModel that only exposes its three constructor-supplied collaborators, review
 * preference, feature flags and analytics, as public properties.
 */
package com.garvirio.app.android.inAppReview

import androidx.lifecycle.ViewModel
import analytics.AnalyticsController
import uh.FeatureFlagsController
import zh.InAppReviewPreference

class InAppReviewViewModel(
    val inAppReviewPreference: InAppReviewPreference,
    val featureFlagsController: FeatureFlagsController,
    val analytics: AnalyticsController,
) : ViewModel()
