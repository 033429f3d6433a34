/*
 * Reads numeric feature flags from LaunchDarkly. Each FeatureFlag carries its key and default, and
 * the controller builds one provider over the flags it is given.
 */
package uh

import app.featureflag.LaunchDarklyEnvironment
import app.featureflag.LaunchDarklyFeatureFlags

/** A flag that the native screens read: its LaunchDarkly key, and what it reads as when missing. */
enum class FeatureFlag(val key: String, val default: Long) {
    MinimumAppVersion("minimum-app-version", 0),
}

/** Reads the native screens' flags from the app's production flags. */
class FlagsProvider(private val featureFlags: LaunchDarklyFeatureFlags) {
    /**
     * Always asks the PRODUCTION environment, passing the flag's key and default.
     */
    fun getValue(key: FeatureFlag): Long = featureFlags.getInt(LaunchDarklyEnvironment.PRODUCTION, key.key, key.default)
}

/** The native screens' access to the feature flags. */
class FeatureFlagsController(val featureFlags: LaunchDarklyFeatureFlags) {
    val flagsProvider = FlagsProvider(featureFlags)
}
