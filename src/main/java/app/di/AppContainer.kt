package app.di

import android.content.Context
import android.content.pm.PackageInfo
import app.featureflag.LaunchDarklyClientFactory
import app.featureflag.LaunchDarklyFeatureFlags
import app.version.AppVersions
import com.google.gson.Gson
import com.launchdarkly.sdk.android.LDClient

/**
 * Each dependency sits behind a Kotlin lazy, so nothing is built until first read. The default
 * lazy mode is synchronized, so concurrent first reads build each value once.
 */
class AppContainer(
    private val appContext: Context,
) {
    private val featureFlagsLazy = lazy { createFeatureFlags() }
    val featureFlags: LaunchDarklyFeatureFlags
        get() = featureFlagsLazy.value

    private val productionClientLazy = lazy { createProductionClient() }
    val productionClient: LDClient
        get() = productionClientLazy.value

    private val stagingClientLazy = lazy { createStagingClient() }
    val stagingClient: LDClient
        get() = stagingClientLazy.value

    private val mockClientLazy = lazy { createMockClient() }
    val mockClient: LDClient
        get() = mockClientLazy.value

    private val gsonLazy = lazy { createGson() }
    val gson: Gson
        get() = gsonLazy.value

    private val packageInfoLazy = lazy { createPackageInfo() }
    val packageInfo: PackageInfo
        get() = packageInfoLazy.value

    private val versionCodeLazy = lazy { createVersionCode() }
    val versionCode: Int
        get() = versionCodeLazy.value

    /**
     * First read of featureFlags builds all three clients and versionCode, and with it
     * packageInfo, before the flags object exists.
     */
    private fun createFeatureFlags(): LaunchDarklyFeatureFlags = LaunchDarklyClientFactory.createFeatureFlags(
        productionClient,
        stagingClient,
        mockClient,
        versionCode,
    )

    private fun createGson(): Gson = Gson()

    private fun createProductionClient(): LDClient {
        return LaunchDarklyClientFactory.createProductionClient()
    }

    private fun createStagingClient(): LDClient {
        return LaunchDarklyClientFactory.createStagingClient()
    }

    private fun createMockClient(): LDClient {
        return LaunchDarklyClientFactory.createMockClient()
    }

    private fun createPackageInfo(): PackageInfo = AppVersions.packageInfo(context = appContext)

    /**
     * Reads packageInfo, so the first versionCode access also resolves and caches packageInfo.
     */
    private fun createVersionCode(): Int = AppVersions.versionCode(packageInfo = packageInfo)
}
