/*
 * The Flutter host activity, which binds the engine's feature-flag API to the flags from the app
 * container.
 */
package com.garvirio.app.mobile

import app.di.getAppContainer
import app.featureflag.FeatureFlagControllerApi
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * Hosts the Flutter side, whose feature-flag calls are answered by the app's flags.
 */
class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // This runs after super.configureFlutterEngine and binds the API to this engine's dart
        // executor, with the container's featureFlags answering.
        FeatureFlagControllerApi.setUp(flutterEngine.dartExecutor, getAppContainer().featureFlags)
    }
}
