// Stand-in for the game's server API (not rebuilt): one in-process server that keeps the game's
// data in memory and does, on that data, only the operations that the app's actions call. Data gets
// in only through its own members, which the host's part (the example or a test) uses as the
// server's back office would.
package server

import ee.ComposeCardData
import fixtures.So5Fixtures
import models.So5Reward
import so5models.So5Appearance
import so5models.So5Leaderboard
import so5models.So5Lineup
import so5models.So5Projection
import java.net.URLEncoder

class GameServer(val host: String) {
    class User(val nickname: String, val pictureUrl: String?)

    class OnboardingStatus(val isRequired: Boolean, val isCompleted: Boolean)

    data class Notification(val id: String, val read: Boolean)

    /** A device that receives the user's pushes; active is left to the server when null. */
    data class Device(val appId: String, val token: String, val active: Boolean?)

    /** The server refused the operation, saying why. */
    class Refused(message: String) : Exception(message)

    /** The nba game's data and operations. */
    val nba = NbaServer(this)

    /** The mlb game's data and operations. */
    val mlb = MlbServer(this)

    /** Accounts and their sign-in, referrals and settings. */
    val account = AccountServer(this)

    private var user: User? = null
    private var onboarding = OnboardingStatus(isRequired = false, isCompleted = false)
    private var fixtures: So5Fixtures? = null
    private val rewards = LinkedHashMap<String, MutableList<So5Reward>>()
    private val notifications = ArrayList<Notification>()
    private val ephemeralLinks = LinkedHashMap<String, String>()
    private val devices = ArrayList<Device>()
    private val so5Leaderboards = LinkedHashMap<String, So5Leaderboard>()
    private val so5Lineups = Lineups<String, So5Lineup>(this)
    private val so5Cards = ArrayList<ComposeCardData>()
    private val so5Appearances = LinkedHashMap<String, Pair<So5Appearance, So5Projection>>()

    // region back office
    fun signIn(user: User) {
        this.user = user
    }

    fun setOnboarding(isRequired: Boolean, isCompleted: Boolean) {
        onboarding = OnboardingStatus(isRequired, isCompleted)
    }

    fun publishFixtures(fixtures: So5Fixtures) {
        this.fixtures = fixtures
    }

    fun grantReward(fixtureSlug: String, reward: So5Reward) {
        rewards.getOrPut(fixtureSlug) { ArrayList() } += reward
    }

    fun notify(id: String) {
        notifications += Notification(id, read = false)
    }

    fun publishSo5Leaderboard(leaderboard: So5Leaderboard) {
        so5Leaderboards[leaderboard.slug] = leaderboard
    }

    /** A locked lineup (its game week has started) can no longer be deleted. */
    fun publishSo5Lineup(lineup: So5Lineup, locked: Boolean = false) {
        so5Lineups.publish(lineup.id, lineup, locked)
    }

    fun grantSo5Card(card: ComposeCardData) {
        so5Cards += card
    }

    fun publishSo5Appearance(appearance: So5Appearance, projection: So5Projection) {
        so5Appearances[appearance.id] = appearance to projection
    }

    fun devices(): List<Device> = devices.toList()

    fun redirectOf(ephemeralLink: String): String? = ephemeralLinks[ephemeralLink]
    // endregion

    // region API
    fun currentUser(): User = user ?: throw IllegalStateException("Not signed in")

    fun onboardingStatus(): OnboardingStatus {
        currentUser()
        return onboarding
    }

    fun createEphemeralLink(url: String): String {
        currentUser()
        val link = "https://$host/l/${ephemeralLinks.size + 1}?to=" + URLEncoder.encode(url, "UTF-8")
        ephemeralLinks[link] = url
        return link
    }

    fun so5Fixtures(): So5Fixtures {
        currentUser()
        return fixtures ?: throw IllegalStateException("No fixtures published")
    }

    fun rewards(fixtureSlug: String): List<So5Reward> {
        currentUser()
        return rewards[fixtureSlug].orEmpty().toList()
    }

    /** Claims every id or none: an unknown or already claimed reward refuses the whole call. */
    fun claimRewards(rewardIds: List<String>) {
        currentUser()
        val all = rewards.values.flatten()
        val claimed = rewardIds.map { id ->
            all.firstOrNull { it.id == id && it.status != So5Reward.CLAIMED }
                ?: throw IllegalArgumentException("Reward $id cannot be claimed")
        }
        rewards.values.forEach { list ->
            list.replaceAll { reward -> if (reward in claimed) reward.copy(status = So5Reward.CLAIMED) else reward }
        }
    }

    fun notifications(): List<Notification> {
        currentUser()
        return notifications.toList()
    }

    /** A token registered again replaces its earlier registration. */
    fun registerDevice(appId: String, token: String, active: Boolean?) {
        currentUser()
        devices.removeAll { it.token == token }
        devices += Device(appId, token, active)
    }

    fun markNotificationsRead() {
        currentUser()
        notifications.replaceAll { it.copy(read = true) }
    }

    fun so5Leaderboard(slug: String): So5Leaderboard {
        currentUser()
        return so5Leaderboards[slug] ?: throw NoSuchElementException("No leaderboard $slug")
    }

    fun so5Lineup(id: String): So5Lineup = so5Lineups.get(id)

    /** False when there is no such lineup; a locked lineup is refused. */
    fun deleteSo5Lineup(id: String): Boolean = so5Lineups.delete(id)

    /** The leaderboard to compose for, and the cards of the user's lineup in it (for that fixture, when one is named). */
    fun so5ComposeLineup(fixtureId: String?, leaderboardSlug: String): Pair<So5Leaderboard, List<ComposeCardData>> {
        val leaderboard = so5Leaderboard(leaderboardSlug)
        val lineup = so5Lineups.all.firstOrNull {
            it.leaderboard.slug == leaderboardSlug && (fixtureId == null || it.fixture.id == fixtureId)
        }
        return leaderboard to lineup?.cards.orEmpty()
    }

    fun so5Cards(): List<ComposeCardData> {
        currentUser()
        return so5Cards.toList()
    }

    /** The appearance and its projection; its past performances only when asked for. */
    fun so5Appearance(id: String, withPastPerformances: Boolean): Pair<So5Appearance, So5Projection> {
        currentUser()
        val (appearance, projection) = so5Appearances[id] ?: throw NoSuchElementException("No appearance $id")
        return (if (withPastPerformances) appearance else appearance.copy(pastPerformances = null)) to projection
    }
    // endregion
}
