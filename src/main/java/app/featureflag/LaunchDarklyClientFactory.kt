/*
 * Builds LaunchDarkly clients either from fixed mobile keys or from the default instance, and
 * bundles three of them with a build number into LaunchDarklyFeatureFlags.
 */
package app.featureflag

import com.launchdarkly.sdk.android.LDClient

abstract class LaunchDarklyClientFactory {
    companion object {
        fun createFeatureFlags(
            ldClientProduction: LDClient,
            ldClientStaging: LDClient,
            ldClientMockProd: LDClient,
            buildNumber: Int,
        ): LaunchDarklyFeatureFlags {
            // The clients are passed by position, so their order must match the constructor.
            return LaunchDarklyFeatureFlags(
                ldClientProduction,
                ldClientStaging,
                ldClientMockProd,
                buildNumber
            )
        }

        fun createProductionClient(): LDClient {
            return LDClient.getForMobileKey("garvirio.tech")
        }

        fun createMockClient(): LDClient {
            // Uses the no-argument accessor, so LDClient must already be initialized before this
            // is called.
            return LDClient.get()
        }

        fun createStagingClient(): LDClient {
            return LDClient.getForMobileKey("garvirio.dev")
        }
    }
}
