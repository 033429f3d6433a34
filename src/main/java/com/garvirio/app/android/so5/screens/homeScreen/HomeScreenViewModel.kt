/*
 * Drives the home screen, which is either an onboarding link, an error, or a pager of game-week
 * pages. Each load runs three refreshes at once: screen state, notifications and the user store.
 * The screen state step checks onboarding first, then either fetches fixtures and builds or
 * refreshes the page models, or fetches an ephemeral onboarding link. fixturePageModels,
 * selectedTabIndex and screenState are shared by the pager lambdas, the page factories and the
 * rewards builder, so pages must exist before a tab index is read. createRewardsScreenViewModel
 * only works once the completed page has loaded its rewards. onResume keeps reloading until
 * onboarding is reported complete.
 */
package com.garvirio.app.android.so5.screens.homeScreen

import actions.GetEphemeralLinkAction
import account.ClaimRewardsResult
import analytics.so5.mobile.nouns.Screen
import analytics.so5.mobile.nouns.TapTarget
import analytics.so5.mobile.payloads.CardData
import analytics.so5.mobile.payloads.LeagueData
import analytics.so5.mobile.payloads.LineupData
import analytics.so5.mobile.payloads.PlayerData
import analytics.so5.mobile.payloads.RewardData
import analytics.so5.mobile.payloads.TapContext
import analytics.so5.mobile.payloads.TapNotificationIcon
import analytics.so5.mobile.payloads.TapPlayerStats
import analytics.so5.mobile.payloads.TapReward
import analytics.so5.mobile.payloads.ViewRewardsRevealScreen
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import carddetails.So5CardDetailsScreenViewModel
import carddetails.So5CardDetailsScreenViewModelProvider
import clock.TrustedClock
import com.google.gson.reflect.TypeToken
import com.garvirio.app.android.shared.ui.AppState
import com.garvirio.app.android.shared.ui.LifecycleHolder
import com.garvirio.app.android.shared.ui.screens.rewardsScreen.models.RewardBadge
import com.garvirio.app.android.shared.ui.screens.rewardsScreen.models.RewardModel
import common.gameWeekTypeTitle
import common.withRetry
import components.HomeHeaderUser
import components.ScreenErrorState
import components.SettingsErrorState
import data.NotificationsController
import data.UserStore
import dates.formatDateRange
import uh.FeatureFlagsController
import fixtures.So5Fixtures
import gameweeks.GameWeekType
import game.Sport
import gameweek.GameWeekViewModel
import gameweek.GameWeekViewModelFactory
import gameweek.RewardsState
import home.HomeScreenHeader
import home.PagerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import leaderboards.UpcomingGameWeekViewModelFactory2
import models.So5Reward
import navigation.Destination
import navigation.So5FixtureType
import navigation.navigateBackTo
import navigation.navigateTo
import navigation.routeValue
import pages.FixturePageModel
import permissions.PermissionsService
import zh.DebugPreferences
import preferences.SportPreferences
import profile.UserProfileScreenViewModelFactory
import rewardmappers.CardRewardContent
import rewardmappers.CardRewardSubtitle
import rewardmappers.CardRewardTitle
import rewardmappers.CardStatsAction
import rewardmappers.CoinsRewardContent
import rewardmappers.CoinsRewardSubtitle
import rewardmappers.CoinsRewardTitle
import rewardmappers.EthRewardContent
import rewardmappers.EthRewardSubtitle
import rewardmappers.EthRewardTitle
import rewardmappers.ItemRewardContent
import rewardmappers.ItemRewardSubtitle
import rewardmappers.ItemRewardTitle
import rewardmappers.competitionData
import rewardmappers.fixtureData
import rewardmappers.gradientFor
import rewards.RewardsScreenViewModel
import rewards.RewardsScreenViewModelFactory
import screenshots.DeviceScreenshotDetector
import so5actions.ClaimRewardsAction
import so5actions.GetFixturesAction
import so5actions.GetUserOnboardingStatusAction
import theme.AppColors
import theme.ItemGradient
import analytics.AnalyticsController
import upcoming.UpcomingGameWeekViewModelFactory
import urls.DeepLinkUrls
import yj.UrlRepository
import java.util.Locale

/**
 * Registers itself as a lifecycle observer in its last init block, so onResume drives the reloads
 * that happen before onboarding finishes.
 */
class HomeScreenViewModel(
    savedStateHandle: SavedStateHandle,
    userProfileScreenViewModelFactory: UserProfileScreenViewModelFactory,
    lifecycleHolder: LifecycleHolder,
    private val analyticsController: AnalyticsController,
    private val cardDetailsScreenViewModelProvider: So5CardDetailsScreenViewModelProvider,
    private val claimRewardsAction: ClaimRewardsAction,
    private val featureFlagsController: FeatureFlagsController,
    private val gameWeekViewModelFactory: GameWeekViewModelFactory,
    private val getEphemeralLinkAction: GetEphemeralLinkAction,
    private val rewardsScreenViewModelFactory: RewardsScreenViewModelFactory,
    private val upcomingGameWeekViewModelFactory: UpcomingGameWeekViewModelFactory,
    private val upcomingGameWeekViewModelFactory2: UpcomingGameWeekViewModelFactory2,
    private val getFixturesAction: GetFixturesAction,
    private val getUserOnboardingStatusAction: GetUserOnboardingStatusAction,
    private val notificationsController: NotificationsController,
    private val permissionsService: PermissionsService,
    private val trustedClock: TrustedClock,
    private val deviceScreenshotDetector: DeviceScreenshotDetector,
    private val urlRepository: UrlRepository,
    private val sportPreferences: SportPreferences,
    private val debugPreferences: DebugPreferences,
    private val userStore: UserStore
) : ViewModel(),
    DefaultLifecycleObserver {
    /**
     * Set by the user profile callback just before it navigates to CARD_DETAILS, so it holds the
     * view model of the most recently opened card.
     */
    var cardDetailsViewModel: So5CardDetailsScreenViewModel? = null
    var homeScreenHeader: HomeScreenHeader? = null
    /**
     * Once true it stays true, so checkOnboarding skips the network call and onResume stops
     * triggering loads.
     */
    private var isOnboardingComplete: Boolean = false
    /**
     * Guards fetchData against overlapping runs and is cleared only after all three refreshes have
     * finished.
     */
    var isLoadingData = false

    /**
     * Starts as Loading and is replaced by the result of each refreshScreenState; reload puts it
     * back to Loading first.
     */
    val screenState: MutableState<ScreenState> = mutableStateOf(ScreenState.Loading)
    /**
     * Rebuilt as a whole by createHomeScreenPageModels. The pager lambdas index into it at call
     * time, so any tab index they receive must be valid for the current list.
     */
    var fixturePageModels: List<FixturePageModel> = emptyList()
        private set
    /**
     * Stays null until the first refreshScreenState picks a tab. It is also handed to every page
     * factory, so pages and the pager share the same selection.
     */
    val selectedTabIndex: MutableState<Int?> = mutableStateOf(null)
    val isReloading = mutableStateOf(false)

    /**
     * Its retry action is reload, so retrying from the error UI shows Loading and rebuilds the
     * pages.
     */
    val refreshState = ScreenErrorState(
        ScreenErrorState.Type.NONE,
        false,
        listOf(Color.Gray, Color.Gray),
        null,
        ::reload
    )
    val toolbarState = SettingsErrorState(SettingsErrorState.Type.NONE)
    /**
     * The callback captures the card details view model for the CARD_DETAILS destination before
     * navigating there.
     */
    val userProfileViewModel = userProfileScreenViewModelFactory.create { appState: AppState, viewModel: So5CardDetailsScreenViewModel ->
        cardDetailsViewModel = viewModel
        navigateTo(appState.navController, Destination.CARD_DETAILS)
    }
    val fixtureType: So5FixtureType?
    var leaderboardSlug: String?

    // region model lifecycle
    init {
        // Route arguments are read once here. A missing or unknown fixture type value leaves
        // fixtureType null, and tab preselection then treats null like LIVE.
        val routeFixtureType = savedStateHandle.get<String>("so5_fixtureType")
        fixtureType = So5FixtureType.values().firstOrNull { it.routeValue == routeFixtureType }
        leaderboardSlug = savedStateHandle.get<String>("so5_leaderboardSlug")
    }

    /**
     * Declared after the first init block, so fixtureType is already set. The header user is read
     * from userStore once, at construction. The per-index lambdas read fixturePageModels lazily,
     * so they always see the latest list.
     */
    val pagerModel = PagerModel(
        Sport.SO5,
        mutableStateOf(
            HomeHeaderUser(
                userStore.currentUser.value?.picture?.url,
                userStore.currentUser.value?.nickname
            )
        ),
        true,
        ::onTapUserProfile,
        ::toggleShouldShowSportPicker,
        notificationsController.hasUnreadNotifications,
        ::onTapNotificationButton,
        selectedTabIndex,
        { index: Int -> gameWeekTypeTitle(fixturePageModels[index].type).uppercase(Locale.ROOT) },
        { index: Int -> fixturePageModels[index].fixture?.displayName ?: "" },
        { index: Int -> fixturePageModels[index].fixture?.gameWeek },
        { index: Int -> fixturePageModels[index].fixture?.let { formatDateRange(it.startDate, it.endDate) } },
        { index: Int -> fixturePageModels[index].type },
        mutableStateOf(null)
    )

    val showSportPicker = mutableStateOf(false)

    /**
     * Placed after every property initialiser, so anything onResume touches already exists when
     * the observer is added.
     */
    init {
        lifecycleHolder.addObserver(this)
    }
    // endregion

    // region state
    private suspend fun checkOnboarding(): Result<Boolean> {
        if (isOnboardingComplete) {
            return Result.success(true)
        }

        // Complete unless onboarding is required and not yet done. For example, required=true and
        // completed=false gives false, while required=false gives true whatever completed says. A
        // failed call passes through unchanged and leaves the cached flag false.
        return getUserOnboardingStatusAction(Unit).map { status ->
            val isComplete = !(status.isRequired && !status.isCompleted)
            isOnboardingComplete = isComplete
            isComplete
        }
    }

    private suspend fun fetchData(scope: CoroutineScope) {
        // A second call made while a load is running returns at once, without waiting for that
        // load to end.
        if (isLoadingData) {
            return
        }
        isLoadingData = true

        // The three refreshes run concurrently as children of the given scope. awaitAll suspends
        // until every one of them has finished.
        awaitAll(
            scope.async { refreshScreenState() },
            scope.async { notificationsController.refresh() },
            scope.async { userStore.refresh() }
        )

        isLoadingData = false
    }

    fun loadData() {
        // Passes the launched coroutine's own scope, so the async children are cancelled together
        // with viewModelScope.
        viewModelScope.launch {
            fetchData(this)
        }
    }

    fun reload() {
        // Because loadFixtures only reuses pages when the current state is Loaded, going through
        // Loading makes a reload always build fresh page models.
        screenState.value = ScreenState.Loading
        loadData()
    }

    private suspend fun refreshScreenState() {
        // An onboarding check failure maps straight to Error. Success picks the fixtures path or
        // the onboarding link path.
        val state = checkOnboarding().fold(
            onSuccess = { isComplete ->
                if (isComplete) loadFixtures() else loadOnboardingEphemeralLink()
            },
            onFailure = { ScreenState.Error }
        )
        // Assigned only after loadFixtures has compared the new fixtures against the previous
        // Loaded state.
        screenState.value = state

        // Preselect the tab matching the requested fixture type, falling back to the first one
        if (selectedTabIndex.value == null) {
            // Runs only while no tab is selected, so later reloads keep the user's tab. Example:
            // pages [COMPLETED, LIVE, UPCOMING] with fixtureType null select index 1. Without a
            // live fixture the pages are [COMPLETED, UPCOMING], LIVE is not found, and index 0 is
            // used. Error and Link states also end up at 0.
            val index = if (screenState.value is ScreenState.Loaded) {
                fixturePageModels.indexOfFirst { page ->
                    when (fixtureType) {
                        So5FixtureType.UPCOMING, So5FixtureType.UPCOMING_LEADERBOARD -> page.type == GameWeekType.UPCOMING
                        So5FixtureType.COMPLETED -> page.type == GameWeekType.COMPLETED
                        So5FixtureType.LIVE, null -> page.type == GameWeekType.LIVE
                    }
                }
            } else {
                -1
            }
            selectedTabIndex.value = if (index != -1) index else 0
        }
    }

    /**
     * Builds an HTTPS URL from the repository host with the onboarding path and the app's deep
     * link base as a query parameter. A fetched link becomes a Link state and a failure becomes
     * Error.
     */
    private suspend fun loadOnboardingEphemeralLink(): ScreenState = getEphemeralLinkAction(
            GetEphemeralLinkAction.Params(
                "https://" + urlRepository.host + "/onboarding/tasks/pick-league?deeplink=" + DeepLinkUrls.BASE
            )
        ).fold(
            onSuccess = { ScreenState.Link(url = it) },
            onFailure = { ScreenState.Error }
        )

    private suspend fun loadFixtures(): ScreenState {
        // withRetry wraps the fetch, and if it still fails, getOrElse returns Error from
        // loadFixtures itself.
        val fixtures = withRetry {
            getFixturesAction(Unit)
        }.getOrElse { return ScreenState.Error }

        val state = screenState.value
        // Unchanged fixtures keep the existing pages and just refresh them, preserving their
        // state. Any change, or a state other than Loaded, rebuilds every page.
        if (state is ScreenState.Loaded && state.fixtures == fixtures) {
            fixturePageModels.forEach { it.refresh() }
        } else {
            createHomeScreenPageModels(fixtures)
        }
        return ScreenState.Loaded(fixtures)
    }

    private suspend fun createHomeScreenPageModels(fixtures: So5Fixtures) {
        // pageIndex is incremented only when a page is actually created, so indices stay
        // contiguous. Example: no completed fixture but a live one gives LIVE index 0 and the
        // upcoming page index 1. Arguments are evaluated left to right, which sets the page order.
        var pageIndex = 0
        fixturePageModels = listOfNotNull<FixturePageModel>(
            fixtures.completed?.let {
                gameWeekViewModelFactory.create(GameWeekType.COMPLETED, it, selectedTabIndex, pageIndex++)
            },
            fixtures.live?.let {
                gameWeekViewModelFactory.create(GameWeekType.LIVE, it, selectedTabIndex, pageIndex++)
            },
            if (debugPreferences.overrides.useUpcomingGameWeek2.first()) {
                upcomingGameWeekViewModelFactory2.create(::resetHomeScreenHeader, selectedTabIndex, pageIndex++)
            } else {
                upcomingGameWeekViewModelFactory.create(
                    fixtureType != So5FixtureType.UPCOMING_LEADERBOARD,
                    ::resetHomeScreenHeader,
                    selectedTabIndex,
                    pageIndex++
                )
            }
        )
    }

    /**
     * Any failure collapses to ClaimRewardsResult.Failed, so the rewards screen always gets a
     * result value.
     */
    private suspend fun claimRewards(rewardIds: List<String>): ClaimRewardsResult =
        claimRewardsAction(ClaimRewardsAction.Params(rewardIds)).getOrElse { ClaimRewardsResult.Failed }

    private suspend fun claimReward(reward: RewardModel): ClaimRewardsResult =
        if (reward is RewardModel.Coins) {
            // A merged coins model claims all its merged rewards in one call. With the example
            // in createRewardsScreenViewModel, that sends [B, A].
            claimRewards(reward.claimIds + reward.id)
        } else {
            claimRewards(listOf(reward.id))
        }

    /**
     * Returns null when no completed GameWeekViewModel page exists or its rewards are not loaded
     * yet, so callers must handle having no rewards screen.
     */
    fun createRewardsScreenViewModel(appState: AppState): RewardsScreenViewModel? {
        val completedPage = fixturePageModels.filterIsInstance<GameWeekViewModel>().firstOrNull {
            it.type == GameWeekType.COMPLETED
        } ?: return null

        val rewardsState = completedPage.rewardsState.value
        if (rewardsState !is RewardsState.Loaded) {
            return null
        }
        val rewards = rewardsState.rewards

        // The coins of every reward are merged into a single coins reward
        var coinsReward: RewardModel.Coins? = null
        // Example: rewards A with 10 coins and then B with 5 coins. A creates the model with id A,
        // amount 10 and no claimIds. B then raises the amount to 15 and claimIds to [B]. The id,
        // claimed flag, title, subtitle and content all come from the first coin reward.
        for (reward in rewards.filter { it.coins > 0 }) {
            coinsReward = if (coinsReward == null) {
                RewardModel.Coins(
                    reward.id,
                    reward.status == So5Reward.CLAIMED,
                    CoinsRewardTitle(reward),
                    CoinsRewardSubtitle(reward),
                    AppColors.Gradients.coins,
                    { CoinsRewardContent(reward) },
                    reward.coins,
                    emptyList()
                )
            } else {
                coinsReward.copy(
                    amount = reward.coins + coinsReward.amount,
                    claimIds = coinsReward.claimIds + reward.id
                )
            }
        }

        // An Item or Eth prize gives one model. Any other prize gives one Card model per card, so
        // a reward with no cards adds nothing. A reward with coins also feeds the merged coins
        // model.
        val rewardModels = rewards.map { reward ->
            when (val prize = reward.prize) {
                is So5Reward.Prize.Item -> listOf(
                    RewardModel.Item(
                        reward.id,
                        reward.status == So5Reward.CLAIMED,
                        ItemRewardTitle(reward),
                        ItemRewardSubtitle(reward),
                        ItemGradient.colors.toList(),
                        { ItemRewardContent(reward) },
                        prize.quantity,
                        prize.kind,
                        prize.value
                    )
                )
                is So5Reward.Prize.Eth -> listOf(
                    RewardModel.Eth(
                        reward.id,
                        reward.status == So5Reward.CLAIMED,
                        EthRewardTitle(reward),
                        EthRewardSubtitle(reward),
                        AppColors.Gradients.eth,
                        { EthRewardContent(reward) },
                        prize.amount
                    )
                )
                else -> reward.cards.map { card ->
                    RewardModel.Card(
                        reward.id,
                        reward.status == So5Reward.CLAIMED,
                        CardRewardTitle(reward),
                        CardRewardSubtitle(reward),
                        gradientFor(card.tier),
                        { CardRewardContent(reward) },
                        card.slug,
                        card.pictureUrl,
                        null,
                        card.name,
                        when (card.rarity) {
                            So5Reward.Rarity.COMMON, So5Reward.Rarity.LIMITED -> 100
                            So5Reward.Rarity.RARE -> 50
                            else -> null
                        },
                        listOfNotNull(
                            card.player.club?.let { RewardBadge.Club(it.pictureUrl) },
                            card.team?.let { RewardBadge.Team(it.name, it.pictureUrl) },
                            RewardBadge.Stats(CardStatsAction(card))
                        )
                    )
                }
            }
        }.flatten()
        // The merged coins model, if any, is appended after all other models.
        val allRewardModels = if (coinsReward != null) rewardModels + coinsReward else rewardModels

        // Lambdas are passed positionally, so their order must match the factory's parameters.
        return rewardsScreenViewModelFactory.create(
            allRewardModels,
            { cardSlug: String -> cardDetailsScreenViewModelProvider(cardSlug) },
            ::claimReward,
            { navigateBackTo(appState.navController, Destination.HOME) },
            { cardSlug: String ->
                val payload = TapPlayerStats(
                    TapContext(Screen.CLAIM_REWARDS_SCREEN),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    CardData("", "", cardSlug)
                )
                // The tap is tracked before navigating to card details.
                val tracker = analyticsController.tracker
                tracker.sink.trackTap(
                    TapTarget.PLAYER_STATS_BUTTON,
                    tracker.gson.getAdapter(TypeToken.get(TapPlayerStats::class.java)).toJson(payload)
                )
                navigateTo(appState.navController, Destination.CARD_DETAILS)
            },
            {
                // Sends a screen view with fixture data stamped with the trusted clock time.
                val payload = ViewRewardsRevealScreen(fixtureData(completedPage.fixture, trustedClock.now()))
                val tracker = analyticsController.tracker
                tracker.sink.trackScreenView(
                    Screen.CLAIM_REWARDS_SCREEN,
                    tracker.gson.getAdapter(TypeToken.get(ViewRewardsRevealScreen::class.java)).toJson(payload)
                )
            },
            { rewardModel: RewardModel, index: Int, competitionName: String ->
                val fixture = completedPage.fixture
                // Lookup is by model id, so the merged coins model is reported against the first
                // coin reward.
                val reward = rewards.firstOrNull { it.id == rewardModel.id }
                if (reward != null && rewardModel !is RewardModel.Empty) {
                    when (rewardModel) {
                        is RewardModel.Coins -> analyticsController.trackRewardReveal(
                            reward,
                            index,
                            fixture,
                            trustedClock.now(),
                            competitionName,
                            RewardData.Type.COINS
                        )
                        is RewardModel.Eth -> analyticsController.trackRewardReveal(
                            reward,
                            index,
                            fixture,
                            trustedClock.now(),
                            competitionName,
                            RewardData.Type.ETH
                        )
                        is RewardModel.Card -> {
                            // The card is matched by slug within its reward. If no card matches,
                            // no event is sent; Item and Empty models are never tracked.
                            val card = reward.cards.firstOrNull { it.slug == rewardModel.cardSlug }
                            if (card != null) {
                                val payload = TapReward(
                                    TapContext(Screen.CLAIM_REWARDS_SCREEN),
                                    fixtureData(fixture, trustedClock.now()),
                                    LineupData(reward.lineupId),
                                    LeagueData(reward.league.slug),
                                    competitionData(reward.competition, competitionName),
                                    RewardData(card.rarity.apiName, index, RewardData.Type.CARD, reward.status == So5Reward.CLAIMED),
                                    PlayerData(card.playerSlug, card.slug)
                                )
                                val tracker = analyticsController.tracker
                                tracker.sink.trackTap(
                                    TapTarget.CLAIM_REWARD_REVEAL,
                                    tracker.gson.getAdapter(TypeToken.get(TapReward::class.java)).toJson(payload)
                                )
                            }
                        }
                        is RewardModel.Item, is RewardModel.Empty -> Unit
                    }
                }
            }
        )
    }
    // endregion

    // region handlers
    fun toggleShouldShowSportPicker() {
        showSportPicker.value = !showSportPicker.value
    }

    fun onTapUserProfile(appState: AppState) {
        // The tap is tracked before navigating to the profile.
        analyticsController.tracker.trackTap(
            TapTarget.USER_AVATAR
        )
        navigateTo(appState.navController, Destination.USER_PROFILE)
    }

    fun resetHomeScreenHeader() {
        // Handed to the upcoming page factories as a callback. It does nothing until
        // homeScreenHeader has been set.
        homeScreenHeader?.reset()
    }

    fun onTapNotificationButton(appState: AppState) {
        // Navigates first, then records whether unread notifications existed at the moment of the
        // tap.
        navigateTo(appState.navController, Destination.NOTIFICATIONS)
        val payload = TapNotificationIcon(
            TapContext(Screen.HOME_SCREEN),
            pagerModel.hasUnreadNotifications.value
        )
        val tracker = analyticsController.tracker
        tracker.sink.trackTap(
            TapTarget.NOTIFICATION_ICON,
            tracker.gson.getAdapter(TypeToken.get(TapNotificationIcon::class.java)).toJson(payload)
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Each resume reloads until onboarding is complete, so returning from the onboarding link
        // rechecks it. Unlike reload, this path does not reset the screen to Loading.
        if (!isOnboardingComplete) {
            loadData()
        }
    }
    // endregion
}
