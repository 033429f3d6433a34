/*
 * Holds the app's shared services as lazily built singletons and builds each screen's view model
 * from them on demand. Every service sits behind a private Lazy with a public getter, so
 * constructing the container builds nothing. Each service is created on its first read and pulls
 * in whatever it depends on. For example, the first read of featureFlagsController builds the
 * feature flags, which in turn build all three LaunchDarkly clients and read the package version.
 * The create functions return a new view model on every call: shared services arrive as the same
 * instance each time, while action, factory and provider objects are newly constructed per call,
 * mostly around the shared gameServer. Two factories also attach a timer to the view model they
 * return.
 */
package app.di

import action.GetUpcomingLeaderboardAction
import actions.CheckCodeAction
import actions.ComposeNbaLineupsForLeaderboardAction
import actions.DeleteMlbLineupAction
import actions.DetailedNbaLeaderboardsForFixtureAction
import actions.GetEphemeralLinkAction
import actions.GetMlbComposeLineupPlayerListDataAction
import actions.GetMlbComposeTeamScreenDataAction
import actions.GetMlbLineupAction
import actions.GetMlbTournamentInfoAction
import actions.VerifyPhoneNumberAction
import analytics.AnalyticsController
import analytics.Tracker
import analyticsservice.AnalyticsSink
import android.content.Context
import android.content.pm.PackageInfo
import androidx.lifecycle.SavedStateHandle
import app.featureflag.LaunchDarklyClientFactory
import app.featureflag.LaunchDarklyFeatureFlags
import app.version.AppVersions
import appearances.LineupAppearancesScreenViewModelProvider
import auth.JwtStore
import carddetails.So5CardDetailsScreenViewModelProvider
import clock.TrustedClock
import com.apollographql.apollo.ApolloClient
import com.garvirio.app.android.inAppReview.InAppReviewViewModel
import com.garvirio.app.android.mlb.screens.cardSwapScreen.MlbCardSwapScreenViewModel
import com.garvirio.app.android.mlb.screens.composeTeamScreen.ComposeTeamScreenViewModel as MlbComposeTeamScreenViewModel
import com.garvirio.app.android.mlb.screens.lineup.editLineupScreen.EditLineupScreenViewModel as MlbEditLineupScreenViewModel
import com.garvirio.app.android.mlb.screens.lineup.lineupScreen.LineupScreenViewModel as MlbLineupScreenViewModel
import com.garvirio.app.android.mlb.screens.notificationsScreen.NotificationsScreenViewModel as MlbNotificationsScreenViewModel
import com.garvirio.app.android.navigation.screens.initializationScreen.InitializationScreenViewModel
import com.garvirio.app.android.navigation.screens.webViewScreen.WebViewScreenViewModel
import com.garvirio.app.android.nba.screens.cardSwapScreen.NbaCardSwapScreenViewModel
import com.garvirio.app.android.nba.screens.composeTeamScreen.ComposeTeamScreenViewModel as NbaComposeTeamScreenViewModel
import com.garvirio.app.android.nba.screens.lineup.editLineupScreen.EditLineupScreenViewModel as NbaEditLineupScreenViewModel
import com.garvirio.app.android.nba.screens.lineup.lineupScreen.LineupScreenViewModel as NbaLineupScreenViewModel
import com.garvirio.app.android.nba.screens.notificationsScreen.NotificationsScreenViewModel as NbaNotificationsScreenViewModel
import com.garvirio.app.android.shared.ui.LifecycleHolder
import com.garvirio.app.android.so5.screens.appearance.deepLinkAppearanceScreen.DeepLinkAppearanceScreenViewModel
import com.garvirio.app.android.so5.screens.composeTeamScreen.ComposeTeamScreenViewModel
import com.garvirio.app.android.so5.screens.homeScreen.HomeScreenViewModel
import com.garvirio.app.android.so5.screens.lineup.editLineupScreen.EditLineupScreenViewModel
import com.garvirio.app.android.so5.screens.lineup.lineupScreen.LineupScreenViewModel
import com.garvirio.app.android.so5.screens.notificationsScreen.NotificationsScreenViewModel
import com.garvirio.app.android.so5.screens.trainingCenterScreen.TrainingCenterScreenViewModel
import com.garvirio.app.android.user.dialogs.verifyPhone.VerifyPhoneNumberDialogViewModel
import com.garvirio.app.android.user.screens.referrals.myReferralsScreen.MyReferralsScreenViewModel
import com.garvirio.app.android.user.screens.referrals.referralMilestonesScreen.ReferralMilestonesScreenViewModel
import com.garvirio.app.android.user.screens.referrals.referralsScreen.ReferralsScreenViewModel
import com.garvirio.app.android.user.screens.settingsScreen.SettingsScreenViewModel
import com.garvirio.app.android.user.screens.signInScreen.SignInScreenViewModel
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.gson.Gson
import com.launchdarkly.sdk.android.LDClient
import data.NotificationsController
import data.UserStore
import dl.LineupDrawerViewModelFactory
import dl.PlayerListViewModelFactory
import dm.UserController
import em.ClaimReferralRewardAction
import em.GetReferralMilestoneRewardsAction
import em.GetUserReferralsSummaryAction
import em.GetUserSettingsAction
import em.TermsAction
import em.UpdateUserSettingsAction
import fm.ClaimMlbRewardsAction
import fm.GetMlbCardRewardDetailsAction
import fm.MlbCardDetailsScreenViewModelProvider
import gameweek.GameWeekViewModelFactory
import gm.ClaimNbaRewardsAction
import gm.GetNbaCardRewardDetailsAction
import gm.NbaCardDetailsScreenViewModelProvider
import hm.GetSo5CardRewardDetailsAction
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import leaderboards.UpcomingGameWeekViewModelFactory2
import nbaactions.CompleteNbaCardSwapAction
import nbaactions.DeleteNbaLineupAction
import nbaactions.GetDetailedNbaLeaderboardAction
import nbaactions.GetNbaCardsToSwapAction
import nbaactions.GetNbaLineupAction
import nbaactions.GetNbaNextCardSwapAction
import nbaactions.LatestNbaCardSwapAction
import nbaactions.StartNbaCardSwapAction
import nk.GetComposeSo5LineupAction
import nk.GetDetailedSo5LeaderboardAction
import notifications.NotificationsService
import permissions.PermissionsService
import playerdetails.PlayerDetailsBottomSheetViewModelProvider
import preferences.ComposeTeamPreferences
import preferences.SportPreferences
import profile.UserProfileScreenViewModelFactory
import qe.CompleteMlbCardSwapAction
import qe.GetMlbCardsToSwapAction
import qe.GetMlbNextCardSwapAction
import qe.LatestMlbCardSwapAction
import qe.StartMlbCardSwapAction
import rankings.RankingsScreenViewModelProvider
import referrals.ReferralsListViewModelFactory
import rewards.RewardsScreenViewModelFactory
import screenshots.DeviceScreenshotDetector
import server.GameServer
import so5actions.ClaimRewardsAction
import so5actions.CreateOrUpdateSo5LineupAction
import so5actions.DeleteSo5LineupAction
import so5actions.GetFixturesAction
import so5actions.GetSo5AppearanceAndPastPerformancesForPlayerAction
import so5actions.GetSo5LineupAction
import so5actions.GetTournamentInfoAction
import so5actions.GetUserOnboardingStatusAction
import submitlineup.SubmitLineupScreenViewModelFactory
import tournamentinfo.TournamentInfoBottomSheetViewModelFactory
import tournamentinfo.TournamentInfoBottomSheetViewModelProvider
import uh.FeatureFlagsController
import upcoming.UpcomingGameWeekViewModelFactory
import yj.UrlRepository
import zh.DebugPreferences
import zh.HardwarePreferences
import zh.InAppReviewPreference

/**
 * The So5, NBA and MLB screens share class names such as LineupScreenViewModel, so the NBA and MLB
 * ones are imported under prefixed aliases and the bare names refer to the So5 screens. appContext
 * is kept for the container's lifetime and handed to the preference stores, the sign-in client and
 * the package lookup.
 */
class AppContainer(
    private val appContext: Context,
) {
    /**
     * Kotlin's lazy defaults to the synchronized mode, so concurrent first reads still run
     * createFeatureFlags only once; the same holds for every other Lazy field below.
     */
    private val featureFlagsLazy = lazy { createFeatureFlags() }
    val featureFlags: LaunchDarklyFeatureFlags
        get() = featureFlagsLazy.value

    /**
     * Each LaunchDarkly client is built separately and only when first read, but
     * createFeatureFlags reads all three, so the first flag access creates production, staging and
     * mock together.
     */
    private val productionClientLazy = lazy { createProductionClient() }
    val productionClient: LDClient
        get() = productionClientLazy.value

    private val stagingClientLazy = lazy { createStagingClient() }
    val stagingClient: LDClient
        get() = stagingClientLazy.value

    private val mockClientLazy = lazy { createMockClient() }
    val mockClient: LDClient
        get() = mockClientLazy.value

    /**
     * Within this class gson is read only when analyticsController builds its Tracker.
     */
    private val gsonLazy = lazy { createGson() }
    val gson: Gson
        get() = gsonLazy.value

    private val packageInfoLazy = lazy { createPackageInfo() }
    val packageInfo: PackageInfo
        get() = packageInfoLazy.value

    /**
     * versionCode reads packageInfo, so the package lookup runs at most once even though both
     * values are exposed.
     */
    private val versionCodeLazy = lazy { createVersionCode() }
    val versionCode: Int
        get() = versionCodeLazy.value

    /**
     * gameServer, apolloClient and urlRepository are all built from WEB_HOST, so changing that
     * constant moves all three together.
     */
    private val gameServerLazy = lazy { GameServer(WEB_HOST) }
    val gameServer: GameServer
        get() = gameServerLazy.value

    /** The game API's GraphQL client; the screens' actions go through gameServer, so nothing sends on it. */
    private val apolloClientLazy = lazy { ApolloClient.Builder().serverUrl("https://$WEB_HOST/graphql").build() }
    /**
     * Among the factories below, only createSettingsScreenViewModel receives this client.
     */
    val apolloClient: ApolloClient
        get() = apolloClientLazy.value

    private val analyticsSinkLazy = lazy { AnalyticsSink() }
    val analyticsSink: AnalyticsSink
        get() = analyticsSinkLazy.value

    /**
     * Reading analyticsController first builds analyticsSink and gson, because the Tracker is
     * constructed with both.
     */
    private val analyticsControllerLazy = lazy { AnalyticsController(Tracker(analyticsSink, gson)) }
    val analyticsController: AnalyticsController
        get() = analyticsControllerLazy.value

    /**
     * userStore, notificationsController and userController are each constructed with the one
     * shared gameServer, the same instance every action in the factories receives.
     */
    private val userStoreLazy = lazy { UserStore(gameServer) }
    val userStore: UserStore
        get() = userStoreLazy.value

    private val notificationsControllerLazy = lazy { NotificationsController(gameServer) }
    val notificationsController: NotificationsController
        get() = notificationsControllerLazy.value

    /**
     * Depends on featureFlags, so the first read here triggers the full LaunchDarkly client setup.
     */
    private val featureFlagsControllerLazy = lazy { FeatureFlagsController(featureFlags) }
    val featureFlagsController: FeatureFlagsController
        get() = featureFlagsControllerLazy.value

    private val debugPreferencesLazy = lazy { DebugPreferences(appContext) }
    val debugPreferences: DebugPreferences
        get() = debugPreferencesLazy.value

    /**
     * One TrustedClock is shared by every view model that takes a clock and by the referrals timer
     * below.
     */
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

    /**
     * This single So5 card details provider goes to the home screen twice, directly and inside
     * UserProfileScreenViewModelFactory, and to the referral milestones screen. The MLB and NBA
     * card detail providers are new per call.
     */
    private val cardDetailsScreenViewModelProviderLazy = lazy { So5CardDetailsScreenViewModelProvider() }
    val cardDetailsScreenViewModelProvider: So5CardDetailsScreenViewModelProvider
        get() = cardDetailsScreenViewModelProviderLazy.value

    /**
     * The So5, NBA and MLB compose team screens all receive this same preferences instance.
     */
    private val composeTeamPreferencesLazy = lazy { ComposeTeamPreferences(appContext) }
    val composeTeamPreferences: ComposeTeamPreferences
        get() = composeTeamPreferencesLazy.value

    /**
     * Used by the NBA and MLB notification screens; the So5 notification screen takes
     * notificationsController instead.
     */
    private val notificationsServiceLazy = lazy { NotificationsService() }
    val notificationsService: NotificationsService
        get() = notificationsServiceLazy.value

    private val jwtStoreLazy = lazy { JwtStore() }
    val jwtStore: JwtStore
        get() = jwtStoreLazy.value

    /**
     * Constructed with the shared gameServer and jwtStore, so reading it also creates both.
     */
    private val userControllerLazy = lazy { UserController(gameServer, jwtStore) }
    val userController: UserController
        get() = userControllerLazy.value

    /**
     * The Google Identity sign-in client is created from appContext on first read and reused by
     * every sign-in view model.
     */
    private val signInClientLazy = lazy { Identity.getSignInClient(appContext) }
    val signInClient: SignInClient
        get() = signInClientLazy.value

    private val hardwarePreferencesLazy = lazy { HardwarePreferences(appContext) }
    val hardwarePreferences: HardwarePreferences
        get() = hardwarePreferencesLazy.value

    private val inAppReviewPreferenceLazy = lazy { InAppReviewPreference() }
    val inAppReviewPreference: InAppReviewPreference
        get() = inAppReviewPreferenceLazy.value

    /**
     * Arguments are positional, so their order must match HomeScreenViewModel's constructor.
     * Besides the shared services, it gets fresh factories for user profile, game week, rewards
     * and both upcoming game week variants. It also gets fresh actions for rewards, ephemeral
     * links, fixtures and onboarding status. All of these take gameServer except the user profile
     * factory, which takes the shared card details provider, and RewardsScreenViewModelFactory,
     * which takes nothing.
     */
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
     * The So5 compose screen uses the dl package's PlayerListViewModelFactory and
     * LineupDrawerViewModelFactory, and it receives both a
     * TournamentInfoBottomSheetViewModelFactory and a TournamentInfoBottomSheetViewModelProvider,
     * each newly constructed.
     */
    fun createComposeTeamScreenViewModel(savedStateHandle: SavedStateHandle) = ComposeTeamScreenViewModel(
        savedStateHandle,
        analyticsController,
        composeTeamPreferences,
        GetDetailedSo5LeaderboardAction(gameServer),
        GetComposeSo5LineupAction(gameServer),
        deviceScreenshotDetector,
        trustedClock,
        SubmitLineupScreenViewModelFactory(),
        TournamentInfoBottomSheetViewModelFactory(),
        TournamentInfoBottomSheetViewModelProvider(),
        LineupDrawerViewModelFactory(),
        PlayerListViewModelFactory(gameServer),
    )

    /**
     * internal, so only code in this module can call it; the So5 lineup, edit lineup and
     * notifications factories and the sign-in factory are the only internal ones.
     */
    internal fun createLineupScreenViewModel(savedStateHandle: SavedStateHandle) = LineupScreenViewModel(
        savedStateHandle,
        analyticsController,
        GetSo5LineupAction(gameServer),
        LineupAppearancesScreenViewModelProvider(),
        deviceScreenshotDetector,
        RankingsScreenViewModelProvider(),
        TournamentInfoBottomSheetViewModelFactory(),
    )

    /**
     * Gets its own GetSo5LineupAction instance rather than sharing the lineup screen's; of its
     * delete and create-or-update actions, only delete is constructed with gameServer.
     */
    internal fun createEditLineupScreenViewModel(savedStateHandle: SavedStateHandle) = EditLineupScreenViewModel(
        savedStateHandle,
        analyticsController,
        GetSo5LineupAction(gameServer),
        GetTournamentInfoAction(),
        DeleteSo5LineupAction(gameServer),
        CreateOrUpdateSo5LineupAction(),
        LineupAppearancesScreenViewModelProvider(),
        PlayerDetailsBottomSheetViewModelProvider(),
        TournamentInfoBottomSheetViewModelFactory(),
    )

    internal fun createNotificationsScreenViewModel() = NotificationsScreenViewModel(analyticsController, notificationsController)

    /**
     * Reads the player's appearance through its own action on gameServer and shares the screenshot
     * detector with the other screens.
     */
    fun createDeepLinkAppearanceScreenViewModel(savedStateHandle: SavedStateHandle) = DeepLinkAppearanceScreenViewModel(
        savedStateHandle,
        analyticsController,
        GetSo5AppearanceAndPastPerformancesForPlayerAction(gameServer),
        deviceScreenshotDetector,
    )

    /**
     * The Timer is assigned in apply after the constructor returns, so the constructor cannot see
     * it. Timer(true) runs a daemon thread, which alone does not keep the process alive, and each
     * call starts a new one.
     */
    fun createTrainingCenterScreenViewModel(savedStateHandle: SavedStateHandle) = TrainingCenterScreenViewModel(
        savedStateHandle,
        analyticsController,
        CreateOrUpdateSo5LineupAction(),
        DeleteSo5LineupAction(gameServer),
        GetUpcomingLeaderboardAction(gameServer),
        TournamentInfoBottomSheetViewModelProvider(),
        trustedClock,
    ).apply { timer = Timer(true) }

    /**
     * Takes no SavedStateHandle, and all four swap actions are new per call and bound to
     * gameServer; the MLB factory below has the same shape with the qe actions.
     */
    fun createNbaCardSwapScreenViewModel() = NbaCardSwapScreenViewModel(
        GetNbaCardsToSwapAction(gameServer),
        StartNbaCardSwapAction(gameServer),
        CompleteNbaCardSwapAction(gameServer),
        LatestNbaCardSwapAction(gameServer),
    )

    /**
     * lineup.PlayerListViewModelFactory and lineup.LineupDrawerViewModelFactory are written with
     * their package because the imported classes with the same simple names come from dl and serve
     * the So5 screen.
     */
    fun createNbaComposeTeamScreenViewModel(savedStateHandle: SavedStateHandle) = NbaComposeTeamScreenViewModel(
        savedStateHandle,
        analyticsController,
        DetailedNbaLeaderboardsForFixtureAction(gameServer),
        ComposeNbaLineupsForLeaderboardAction(gameServer),
        deviceScreenshotDetector,
        SubmitLineupScreenViewModelFactory(),
        trustedClock,
        composeTeamPreferences,
        TournamentInfoBottomSheetViewModelProvider(),
        lineup.PlayerListViewModelFactory(),
        lineup.LineupDrawerViewModelFactory(),
    )

    /**
     * GetDetailedNbaLeaderboardAction is constructed without gameServer, unlike
     * GetNbaLineupAction.
     */
    fun createNbaLineupScreenViewModel(savedStateHandle: SavedStateHandle) = NbaLineupScreenViewModel(
        savedStateHandle,
        analyticsController,
        GetNbaLineupAction(gameServer),
        LineupAppearancesScreenViewModelProvider(),
        RankingsScreenViewModelProvider(),
        GetDetailedNbaLeaderboardAction(),
    )

    /**
     * Uses the same lineup and leaderboard action types as the NBA lineup screen but separate
     * instances, adds DeleteNbaLineupAction on gameServer, and takes GetTournamentInfoAction from
     * so5actions.
     */
    fun createNbaEditLineupScreenViewModel(savedStateHandle: SavedStateHandle) = NbaEditLineupScreenViewModel(
        savedStateHandle,
        analyticsController,
        GetNbaLineupAction(gameServer),
        GetTournamentInfoAction(),
        DeleteNbaLineupAction(gameServer),
        LineupAppearancesScreenViewModelProvider(),
        GetDetailedNbaLeaderboardAction(),
        PlayerDetailsBottomSheetViewModelProvider(),
    )

    /**
     * Pairs the shared notificationsService with a fresh next-card-swap action; the MLB
     * notifications factory follows the same pattern.
     */
    fun createNbaNotificationsScreenViewModel() = NbaNotificationsScreenViewModel(notificationsService, GetNbaNextCardSwapAction(gameServer))

    fun createMlbCardSwapScreenViewModel() = MlbCardSwapScreenViewModel(
        GetMlbCardsToSwapAction(gameServer),
        StartMlbCardSwapAction(gameServer),
        CompleteMlbCardSwapAction(gameServer),
        LatestMlbCardSwapAction(gameServer),
    )

    /**
     * Instead of the player list and lineup drawer factories given to the So5 and NBA compose
     * screens, MLB gets its player list data through GetMlbComposeLineupPlayerListDataAction.
     */
    fun createMlbComposeTeamScreenViewModel(savedStateHandle: SavedStateHandle) = MlbComposeTeamScreenViewModel(
        savedStateHandle,
        analyticsController,
        GetMlbComposeTeamScreenDataAction(gameServer),
        GetMlbComposeLineupPlayerListDataAction(gameServer),
        GetMlbTournamentInfoAction(),
        deviceScreenshotDetector,
        PlayerDetailsBottomSheetViewModelProvider(),
        SubmitLineupScreenViewModelFactory(),
        trustedClock,
        composeTeamPreferences,
        TournamentInfoBottomSheetViewModelProvider(),
    )

    /**
     * GetMlbTournamentInfoAction is built without gameServer here and in the other two MLB
     * factories that take it.
     */
    fun createMlbLineupScreenViewModel(savedStateHandle: SavedStateHandle) = MlbLineupScreenViewModel(
        savedStateHandle,
        analyticsController,
        GetMlbLineupAction(gameServer),
        LineupAppearancesScreenViewModelProvider(),
        RankingsScreenViewModelProvider(),
        GetMlbTournamentInfoAction(),
    )

    fun createMlbEditLineupScreenViewModel(savedStateHandle: SavedStateHandle) = MlbEditLineupScreenViewModel(
        savedStateHandle,
        analyticsController,
        GetMlbLineupAction(gameServer),
        DeleteMlbLineupAction(gameServer),
        GetMlbTournamentInfoAction(),
        LineupAppearancesScreenViewModelProvider(),
        PlayerDetailsBottomSheetViewModelProvider(),
    )

    fun createMlbNotificationsScreenViewModel() = MlbNotificationsScreenViewModel(notificationsService, GetMlbNextCardSwapAction(gameServer))

    /**
     * Combines the Google sign-in client, the user controller with the shared jwtStore, feature
     * flags and debug preferences; TermsAction takes no arguments.
     */
    internal fun createSignInScreenViewModel() = SignInScreenViewModel(
        analyticsController,
        debugPreferences,
        featureFlagsController,
        signInClient,
        userController,
        urlRepository,
        TermsAction(),
    )

    /**
     * CheckCodeAction and VerifyPhoneNumberAction are built with no arguments, unlike most actions
     * in this container.
     */
    fun createVerifyPhoneNumberDialogViewModel() = VerifyPhoneNumberDialogViewModel(
        analyticsController,
        CheckCodeAction(),
        VerifyPhoneNumberAction(),
        deviceScreenshotDetector,
    )

    /** Its timer moves currentTime, which every list shares, from the trusted clock each second. */
    fun createMyReferralsScreenViewModel() = MyReferralsScreenViewModel(ReferralsListViewModelFactory(gameServer), trustedClock).apply {
        // With no initialDelay, fixedRateTimer ticks once at once and then every 1000 ms on a
        // daemon thread. currentTime.value is therefore written from that thread, not the main
        // thread, and it keeps ticking until the timer is cancelled.
        timer = fixedRateTimer(daemon = true, period = 1000L) { currentTime.value = trustedClock.now() }
    }

    /**
     * Gets claim actions for MLB, NBA and referral rewards and card reward detail actions for MLB,
     * NBA and So5; the MLB and NBA card detail providers are new, while the So5 one is the shared
     * field.
     */
    fun createReferralMilestonesScreenViewModel(savedStateHandle: SavedStateHandle) = ReferralMilestonesScreenViewModel(
        savedStateHandle,
        analyticsController,
        ClaimMlbRewardsAction(gameServer),
        ClaimNbaRewardsAction(gameServer),
        ClaimReferralRewardAction(gameServer),
        GetReferralMilestoneRewardsAction(gameServer),
        GetMlbCardRewardDetailsAction(gameServer),
        GetNbaCardRewardDetailsAction(gameServer),
        GetSo5CardRewardDetailsAction(gameServer),
        MlbCardDetailsScreenViewModelProvider(),
        NbaCardDetailsScreenViewModelProvider(),
        RewardsScreenViewModelFactory(),
        cardDetailsScreenViewModelProvider,
    )

    /**
     * Reads the shared userStore, sportPreferences and trustedClock alongside a fresh referrals
     * summary action.
     */
    fun createReferralsScreenViewModel() = ReferralsScreenViewModel(
        analyticsController,
        featureFlagsController,
        GetUserReferralsSummaryAction(gameServer),
        sportPreferences,
        trustedClock,
        userStore,
    )

    /**
     * hardwarePreferences reaches only this view model; its userController is the same instance
     * the sign-in screen uses.
     */
    fun createSettingsScreenViewModel() = SettingsScreenViewModel(
        urlRepository,
        analyticsController,
        GetUserSettingsAction(gameServer),
        UpdateUserSettingsAction(),
        userController,
        apolloClient,
        debugPreferences,
        hardwarePreferences,
        deviceScreenshotDetector,
    )

    /**
     * Depends only on featureFlagsController, so building this view model triggers the whole
     * LaunchDarkly client setup if nothing has done so yet.
     */
    fun createInitializationScreenViewModel() = InitializationScreenViewModel(featureFlagsController)

    fun createWebViewScreenViewModel(savedStateHandle: SavedStateHandle) = WebViewScreenViewModel(savedStateHandle)

    fun createInAppReviewViewModel() = InAppReviewViewModel(inAppReviewPreference, featureFlagsController, analyticsController)

    /**
     * Arguments are evaluated left to right, so the production client is built first, then
     * staging, then mock, and finally packageInfo by way of versionCode.
     */
    private fun createFeatureFlags(): LaunchDarklyFeatureFlags = LaunchDarklyClientFactory.createFeatureFlags(
        productionClient,
        stagingClient,
        mockClient,
        versionCode,
    )

    private fun createGson(): Gson = Gson()

    /**
     * Each client creator is wrapped in a Lazy above, so LaunchDarklyClientFactory runs each at
     * most once per container.
     */
    private fun createProductionClient(): LDClient {
        return LaunchDarklyClientFactory.createProductionClient()
    }

    private fun createStagingClient(): LDClient {
        return LaunchDarklyClientFactory.createStagingClient()
    }

    private fun createMockClient(): LDClient {
        return LaunchDarklyClientFactory.createMockClient()
    }

    /**
     * versionCode below reads this cached packageInfo instead of looking the package up again.
     */
    private fun createPackageInfo(): PackageInfo = AppVersions.packageInfo(context = appContext)

    private fun createVersionCode(): Int = AppVersions.versionCode(packageInfo = packageInfo)

    /**
     * Private, so WEB_HOST is visible only inside AppContainer.
     */
    private companion object {
        /** The game's web app, where the server's links point. */
        const val WEB_HOST = "garvirio.tech"
    }
}
