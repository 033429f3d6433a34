package uh

import app.featureflag.LaunchDarklyFeatureFlags

/** The native screens' access to the feature flags. */
class FeatureFlagsController(val featureFlags: LaunchDarklyFeatureFlags)
