package app.di

import android.content.Context
import android.content.pm.PackageInfo
import actions.GetEphemeralLinkAction
import analytics.AnalyticsController
import analytics.Tracker
import analyticsservice.AnalyticsSink
import androidx.lifecycle.SavedStateHandle
import app.featureflag.LaunchDarklyClientFactory
import app.featureflag.LaunchDarklyFeatureFlags
import app.version.AppVersions
import carddetails.So5CardDetailsScreenViewModelProvider
import clock.TrustedClock
import com.garvirio.app.android.shared.ui.LifecycleHolder
import com.garvirio.app.android.so5.screens.homeScreen.HomeScreenViewModel
import com.google.gson.Gson
import com.launchdarkly.sdk.android.LDClient
import data.NotificationsController
import data.UserStore
import gameweek.GameWeekViewModelFactory
import leaderboards.UpcomingGameWeekViewModelFactory2
import permissions.PermissionsService
import preferences.SportPreferences
import profile.UserProfileScreenViewModelFactory
import rewards.RewardsScreenViewModelFactory
import screenshots.DeviceScreenshotDetector
import server.GameServer
import so5actions.ClaimRewardsAction
import so5actions.GetFixturesAction
import so5actions.GetUserOnboardingStatusAction
import uh.FeatureFlagsController
import upcoming.UpcomingGameWeekViewModelFactory
import yj.UrlRepository
import zh.DebugPreferences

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

    private val gameServerLazy = lazy { GameServer(WEB_HOST) }
    val gameServer: GameServer
        get() = gameServerLazy.value

    private val analyticsSinkLazy = lazy { AnalyticsSink() }
    val analyticsSink: AnalyticsSink
        get() = analyticsSinkLazy.value

    private val analyticsControllerLazy = lazy { AnalyticsController(Tracker(analyticsSink, gson)) }
    val analyticsController: AnalyticsController
        get() = analyticsControllerLazy.value

    private val userStoreLazy = lazy { UserStore(gameServer) }
    val userStore: UserStore
        get() = userStoreLazy.value

    private val notificationsControllerLazy = lazy { NotificationsController(gameServer) }
    val notificationsController: NotificationsController
        get() = notificationsControllerLazy.value

    private val featureFlagsControllerLazy = lazy { FeatureFlagsController(featureFlags) }
    val featureFlagsController: FeatureFlagsController
        get() = featureFlagsControllerLazy.value

    private val debugPreferencesLazy = lazy { DebugPreferences(appContext) }
    val debugPreferences: DebugPreferences
        get() = debugPreferencesLazy.value

    private val trustedClockLazy = lazy { TrustedClock() }
    val trustedClock: TrustedClock
        get() = trustedClockLazy.value

    private val urlRepositoryLazy = lazy { UrlRepository(WEB_HOST) }
    val urlRepository: UrlRepository
        get() = urlRepositoryLazy.value

    private val sportPreferencesLazy = lazy { SportPreferences() }
    val sportPreferences: SportPreferences
        get() = sportPreferencesLazy.value

    private val permissionsServiceLazy = lazy { PermissionsService() }
    val permissionsService: PermissionsService
        get() = permissionsServiceLazy.value

    private val deviceScreenshotDetectorLazy = lazy { DeviceScreenshotDetector() }
    val deviceScreenshotDetector: DeviceScreenshotDetector
        get() = deviceScreenshotDetectorLazy.value

    private val cardDetailsScreenViewModelProviderLazy = lazy { So5CardDetailsScreenViewModelProvider() }
    val cardDetailsScreenViewModelProvider: So5CardDetailsScreenViewModelProvider
        get() = cardDetailsScreenViewModelProviderLazy.value

    fun createHomeScreenViewModel(savedStateHandle: SavedStateHandle, lifecycleHolder: LifecycleHolder) = HomeScreenViewModel(
        savedStateHandle,
        UserProfileScreenViewModelFactory(cardDetailsScreenViewModelProvider),
        lifecycleHolder,
        analyticsController,
        cardDetailsScreenViewModelProvider,
        ClaimRewardsAction(gameServer),
        featureFlagsController,
        GameWeekViewModelFactory(gameServer),
        GetEphemeralLinkAction(gameServer),
        RewardsScreenViewModelFactory(),
        UpcomingGameWeekViewModelFactory(gameServer),
        UpcomingGameWeekViewModelFactory2(gameServer),
        GetFixturesAction(gameServer),
        GetUserOnboardingStatusAction(gameServer),
        notificationsController,
        permissionsService,
        trustedClock,
        deviceScreenshotDetector,
        urlRepository,
        sportPreferences,
        debugPreferences,
        userStore,
    )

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

    private companion object {
        /** The game's web app, where the server's links point. */
        const val WEB_HOST = "garvirio.tech"
    }
}
