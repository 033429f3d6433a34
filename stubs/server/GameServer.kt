// Stand-in for the game's server API (not rebuilt): one in-process server that keeps the game's
// data in memory and does, on that data, only the operations that the app's actions call. Data gets
// in only through its own members, which the host's part (the example or a test) uses as the
// server's back office would.
package server

import fixtures.So5Fixtures
import models.So5Reward
import java.net.URLEncoder

class GameServer(val host: String) {
    class User(val nickname: String, val pictureUrl: String?)

    class OnboardingStatus(val isRequired: Boolean, val isCompleted: Boolean)

    class Notification(val id: String, var read: Boolean)

    private var user: User? = null
    private var onboarding = OnboardingStatus(isRequired = false, isCompleted = false)
    private var fixtures: So5Fixtures? = null
    private val rewards = LinkedHashMap<String, MutableList<So5Reward>>()
    private val notifications = ArrayList<Notification>()
    private val ephemeralLinks = LinkedHashMap<String, String>()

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
    // endregion
}
