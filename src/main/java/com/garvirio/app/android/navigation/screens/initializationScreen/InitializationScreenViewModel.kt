package com.garvirio.app.android.navigation.screens.initializationScreen

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import uh.FeatureFlag
import uh.FeatureFlagsController

class InitializationScreenViewModel(
    featureFlagsController: FeatureFlagsController
) : ViewModel() {
    /**
     * Set once at construction, so later flag changes do not update it.
     */
    val updateRequired = mutableStateOf(false)

    init {
        // An update is required when the minimum version flag is above this build's version code
        updateRequired.value = 138 < featureFlagsController.flagsProvider.getValue(key = FeatureFlag.MinimumAppVersion)
    }
}
