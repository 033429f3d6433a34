/*
 * Drives the home screen view model end to end against the in-process game server from the app
 * container, running queued main-looper work with idle() before each assertion. Each test first
 * sets up server state through startServer, grantReward or notify. It then builds a view model
 * with route arguments through home() or loaded() and checks screen state, pager pages, tab
 * selection, the navigation back stack and recorded analytics events. The lifecycle owner is one
 * object per test instance, so moving it to RESUMED reaches every view model built with it. Tests
 * rely on starting with nobody signed in, as failuresGiveTheErrorState shows.
 */
package com.garvirio.app.android.so5.screens.homeScreen

import account.ClaimRewardsResult
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import app.di.getAppContainer
import com.garvirio.app.android.shared.ui.AppState
import com.garvirio.app.android.shared.ui.LifecycleHolder
import com.garvirio.app.android.shared.ui.screens.rewardsScreen.models.RewardModel
import fixtures.So5Fixture
import fixtures.So5Fixtures
import gameweek.GameWeekViewModel
import gameweek.RewardsState
import gameweeks.GameWeekType
import leaderboards.UpcomingGameWeekViewModel2
import models.So5Reward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GameServer
import zh.DebugPreferences
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class HomeScreenViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val container = app.getAppContainer()
    private val server = container.gameServer
    /**
     * createUnsafe skips the registry's main-thread checks. The owner starts below RESUMED, so a
     * test can later move it to RESUMED to trigger the view model's resume handling.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }
    /**
     * The back stack starts as just "home", and the navigation assertions build on that.
     */
    private val navController = NavHostController("home")
    private val appState = AppState(navController)

    /**
     * These are passed to So5Fixtures in completed, live, upcoming order, and the end of the live
     * week equals the start of the upcoming one.
     */
    private val completed = fixture(1, "2026-12-01", "2026-12-04")
    private val live = fixture(2, "2026-12-11", "2026-12-18")
    private val upcoming = fixture(3, "2026-12-18", "2026-12-22")

    /**
     * Builds ids from the week number and parses both days at midnight UTC. For example, week 3
     * gives id "f3", slug "gw-3" and name "Game Week 3", and grantReward later keys rewards by
     * that slug.
     */
    private fun fixture(week: Int, start: String, end: String) = So5Fixture(
        "f$week", "gw-$week", "Game Week $week", week,
        Instant.parse("${start}T00:00:00Z"), Instant.parse("${end}T00:00:00Z"),
    )

    /**
     * Every reward shares one league and competition and defaults to no coins, no prize and no
     * cards, so each test sets only the field it checks. The lineup id is derived from the reward
     * id.
     */
    private fun reward(id: String, coins: Int = 0, prize: So5Reward.Prize? = null, cards: List<So5Reward.Card> = emptyList()) =
        So5Reward(id, 1, coins, prize, cards, "lineup-$id", So5Reward.League("league-1", "Champions"), So5Reward.Competition("c1", "cup", 2))

    private fun card(slug: String, rarity: So5Reward.Rarity) = So5Reward.Card(
        slug, "Card $slug", null, 1, rarity, So5Reward.Player("player-$slug", So5Reward.Club("Club", "club.png")), null,
    )

    /**
     * Runs everything queued on the main looper, so loads started by loadData, reload or a
     * lifecycle change have finished before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Passing fixtures = null signs in without publishing any fixtures, which is how a signed-in
     * fixture load is made to fail.
     */
    private fun startServer(onboardingComplete: Boolean = true, fixtures: So5Fixtures? = So5Fixtures(completed, live, upcoming)) {
        server.signIn(GameServer.User("ada", "https://img/ada.png"))
        server.setOnboarding(isRequired = true, isCompleted = onboardingComplete)
        fixtures?.let(server::publishFixtures)
    }

    /**
     * A null fixture type goes into the handle as a null value, which the tab tests treat as no
     * preselection; the leaderboard slug is always "weekly".
     */
    private fun home(fixtureType: String? = null): HomeScreenViewModel {
        val args = mapOf("so5_fixtureType" to fixtureType, "so5_leaderboardSlug" to "weekly")
        return container.createHomeScreenViewModel(SavedStateHandle(args), LifecycleHolder(owner.lifecycle))
    }

    /**
     * home() alone never loads; this variant calls loadData and drains the looper so the result is
     * ready.
     */
    private fun loaded(fixtureType: String? = null) = home(fixtureType).also {
        it.loadData()
        idle()
    }

    private fun events() = container.analyticsSink.events

    /**
     * Incomplete onboarding gives a Link state whose URL the server redirects to the onboarding
     * task target, and the tab index stays 0. Once the server reports completion, moving the
     * lifecycle to RESUMED reloads and the state becomes Loaded without an explicit loadData call.
     */
    @Test
    fun incompleteOnboardingShowsTheEphemeralLinkAndResumeReloadsUntilComplete() {
        startServer(onboardingComplete = false)
        val vm = loaded()
        // The cast fails the test if the state is anything other than Link.
        val link = (vm.screenState.value as ScreenState.Link).url
        assertEquals(
            "https://garvirio.tech/onboarding/tasks/pick-league?deeplink=garvirio://app",
            server.redirectOf(link),
        )
        assertEquals(0, vm.selectedTabIndex.value)

        server.setOnboarding(isRequired = true, isCompleted = true)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        idle()
        assertTrue(vm.screenState.value is ScreenState.Loaded)
    }

    /**
     * There is one page model per published fixture, in completed, live, upcoming order, and the
     * pager's title, name and gameWeek are index functions mapped over 0..2. The notification sent
     * before loading sets hasUnreadNotifications, and toggling the sport picker turns
     * showSportPicker on.
     */
    @Test
    fun completeOnboardingLoadsOnePagePerFixtureAndThePagerShowsThem() {
        startServer()
        server.notify("n1")
        val vm = loaded()
        assertEquals(ScreenState.Loaded(So5Fixtures(completed, live, upcoming)), vm.screenState.value)
        assertEquals(listOf(GameWeekType.COMPLETED, GameWeekType.LIVE, GameWeekType.UPCOMING), vm.fixturePageModels.map { it.type })

        val pager = vm.pagerModel
        assertEquals(listOf("COMPLETED", "LIVE", "UPCOMING"), (0..2).map(pager.title))
        assertEquals(listOf("Game Week 1", "Game Week 2", "Game Week 3"), (0..2).map(pager.name))
        assertEquals(listOf(1, 2, 3), (0..2).map(pager.gameWeek))
        // The range is formatted as abbreviated month and day of the fixture's start and end.
        assertEquals("Dec 18 - Dec 22", pager.dateRange(2))
        assertEquals(GameWeekType.LIVE, pager.type(1))
        assertTrue(pager.hasUnreadNotifications.value)
        assertEquals("ada", container.userStore.currentUser.value?.nickname)
        // A second view model that was never loaded already exposes the signed-in user's picture
        // in its header.
        assertEquals("https://img/ada.png", home().pagerModel.headerUser.value.pictureUrl)

        pager.onToggleSportPicker()
        assertTrue(vm.showSportPicker.value)
    }

    /**
     * The route fixture type selects a tab by page position: completed gives 0, live or none gives
     * 1, and upcoming or upcoming_leaderboard gives 2. With only an upcoming fixture published
     * there is a single page, so "completed" yields index 0.
     */
    @Test
    fun theRouteFixtureTypePreselectsItsTab() {
        startServer()
        assertEquals(0, loaded("completed").selectedTabIndex.value)
        assertEquals(1, loaded("live").selectedTabIndex.value)
        assertEquals(1, loaded().selectedTabIndex.value)
        assertEquals(2, loaded("upcoming").selectedTabIndex.value)
        assertEquals(2, loaded("upcoming_leaderboard").selectedTabIndex.value)

        server.publishFixtures(So5Fixtures(null, null, upcoming))
        assertEquals(0, loaded("completed").selectedTabIndex.value)
    }

    @Test
    fun theDebugPreferencePicksTheSecondUpcomingPage() {
        startServer()
        // Without the debug flag, the last page is not the second upcoming variant.
        assertFalse(loaded().fixturePageModels.last() is UpcomingGameWeekViewModel2)
        // commit() writes synchronously, so the next loaded() already reads the flag and builds
        // the last page as UpcomingGameWeekViewModel2 for the upcoming fixture.
        app.getSharedPreferences("debug", Context.MODE_PRIVATE).edit()
            .putBoolean(DebugPreferences.USE_UPCOMING_GAME_WEEK_2, true).commit()
        val page = loaded().fixturePageModels.last()
        assertTrue(page is UpcomingGameWeekViewModel2)
        assertEquals(upcoming, page.fixture)
    }

    /**
     * The profile tap and the notification tap each push a route and record a tap event.
     * with_badge is true because a notification was still unread when the home screen loaded.
     */
    @Test
    fun tapsTrackAndNavigate() {
        startServer()
        server.notify("n1")
        val vm = loaded()
        vm.pagerModel.onTapUserProfile(appState)
        vm.pagerModel.onTapNotifications(appState)
        assertEquals(listOf("home", "user_profile", "notifications"), navController.backStack)
        assertEquals("tap:USER_AVATAR", events()[0].name)
        assertEquals("tap:NOTIFICATION_ICON", events()[1].name)
        // Gson decodes the event JSON into a Map, so the badge flag compares as Boolean true.
        assertEquals(true, container.gson.fromJson(events()[1].json, Map::class.java)["with_badge"])
    }

    /**
     * Loading with nobody signed in ends in ScreenState.Error. Reloading after signing in with no
     * fixtures published also ends in ScreenState.Error.
     */
    @Test
    fun failuresGiveTheErrorState() {
        val vm = loaded()
        assertEquals(ScreenState.Error, vm.screenState.value)

        startServer(fixtures = null)
        vm.reload()
        idle()
        assertEquals(ScreenState.Error, vm.screenState.value)
    }

    /**
     * When loadData finds the same fixtures, the existing page list instance is kept and its pages
     * reload, so a reward granted after the first load appears on the completed page. When the
     * fixtures change, here by dropping the live week, the pages are rebuilt to match.
     */
    @Test
    fun unchangedFixturesRefreshTheExistingPagesInPlace() {
        startServer()
        val vm = loaded()
        val pages = vm.fixturePageModels
        server.grantReward("gw-1", reward("late", coins = 3))
        vm.loadData()
        idle()
        assertSame(pages, vm.fixturePageModels)
        val completedPage = pages[0] as GameWeekViewModel
        assertEquals(listOf("late"), (completedPage.rewardsState.value as RewardsState.Loaded).rewards.map { it.id })

        server.publishFixtures(So5Fixtures(completed, null, upcoming))
        vm.loadData()
        idle()
        assertEquals(listOf(GameWeekType.COMPLETED, GameWeekType.UPCOMING), vm.fixturePageModels.map { it.type })
    }

    /**
     * Card rewards expand to one model per card, prize rewards follow in grant order, and all coin
     * rewards merge into one last model. For example, A's 10 coins plus B's 5 give 15, and the
     * merged model keeps A's id while listing B in claimIds. Claiming it marks both A and B
     * claimed, and a second claim of the same model reports Failed. A LIMITED card carries an
     * xpBonus of 100 and a RARE one 50.
     */
    @Test
    fun rewardsScreenMergesCoinsLastAndItsCallbacksClaimTrackAndNavigate() {
        startServer()
        server.grantReward("gw-1", reward("A", coins = 10))
        server.grantReward("gw-1", reward("C", cards = listOf(card("c1", So5Reward.Rarity.LIMITED), card("c2", So5Reward.Rarity.RARE))))
        server.grantReward("gw-1", reward("D", prize = So5Reward.Prize.Eth(0.5)))
        server.grantReward("gw-1", reward("E", prize = So5Reward.Prize.Item(2, "booster", "gold")))
        server.grantReward("gw-1", reward("B", coins = 5))
        val vm = loaded()
        val rewards = vm.createRewardsScreenViewModel(appState)!!

        val models = rewards.rewards
        assertEquals(listOf("C", "C", "D", "E", "A"), models.map { it.id })
        val cards = models.filterIsInstance<RewardModel.Card>()
        assertEquals(listOf(100, 50), cards.map { it.xpBonus })
        val coins = models.last() as RewardModel.Coins
        assertEquals(15, coins.amount)
        assertEquals(listOf("B"), coins.claimIds)

        rewards.claim(coins)
        idle()
        assertEquals(ClaimRewardsResult.Claimed, rewards.claimResult.value)
        assertEquals(listOf("A", "B"), server.rewards("gw-1").filter { it.status == So5Reward.CLAIMED }.map { it.id })
        rewards.claim(coins)
        idle()
        assertEquals(ClaimRewardsResult.Failed, rewards.claimResult.value)

        // Stats navigation pushes card_details and onClose pops back to home; cardDetailsViewModel
        // passes the slug through.
        rewards.onTapStats("c1")
        assertEquals(listOf("home", "card_details"), navController.backStack)
        rewards.onClose()
        assertEquals(listOf("home"), navController.backStack)
        assertEquals("c2", rewards.cardDetailsViewModel("c2").cardSlug)

        rewards.onViewed()
        rewards.onRevealed(coins, 0, "Weekly cup")
        rewards.onRevealed(models[1], 1, "Weekly cup")
        rewards.onRevealed(models[3], 2, "Weekly cup")
        // Exactly four events are expected, because claims and closing record none and revealing
        // models[3], the item prize, adds none. The coins reveal and the reveal of the second card
        // (c2, rare) each add CLAIM_REWARD_REVEAL.
        assertEquals(
            listOf("tap:PLAYER_STATS_BUTTON", "screen:CLAIM_REWARDS_SCREEN", "tap:CLAIM_REWARD_REVEAL", "tap:CLAIM_REWARD_REVEAL"),
            events().map { it.name },
        )
        assertTrue(events()[0].json!!.contains("\"slug\":\"c1\""))
        assertTrue(events()[1].json!!.contains("\"state\":\"COMPLETED\""))
        assertTrue(events()[2].json!!.contains("\"type\":\"COINS\""))
        assertTrue(events()[2].json!!.contains("\"title\":\"Weekly cup\""))
        assertTrue(events()[3].json!!.contains("\"tier\":\"rare\""))
        assertTrue(events()[3].json!!.contains("\"slug\":\"c2\""))
    }

    /**
     * createRewardsScreenViewModel returns null when no completed fixture is loaded, and also on a
     * view model that never loaded.
     */
    @Test
    fun noRewardsScreenWithoutALoadedCompletedPage() {
        startServer(fixtures = So5Fixtures(null, live, upcoming))
        assertNull(loaded().createRewardsScreenViewModel(appState))
        assertNull(home().createRewardsScreenViewModel(appState))
    }
}
