/*
 * The application class, which owns the lazily built AppContainer and starts the feature-flag
 * clients at launch.
 */
package com.garvirio.app.mobile

import android.app.Application
import app.di.AppContainer
import app.featureflag.LaunchDarklyFeatureFlags

class GarvirioApp : Application() {
    /**
     * Built on first access, which happens in onCreate when versionCode is read.
     */
    private val appContainer by lazy { AppContainer(this) }

    fun appContainer(): AppContainer = appContainer

    override fun onCreate() {
        super.onCreate()
        // The clients must exist before anything reads the flags.
        LaunchDarklyFeatureFlags.initialize(this, appContainer.versionCode)
    }
}
