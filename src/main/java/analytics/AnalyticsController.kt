/*
 * Turns app objects such as rewards, lineups and login attempts into Wire payload messages. It
 * serializes each one to JSON with the tracker's gson and hands it to the analytics sink. Tap
 * events go through trackTap with a TapTarget, and other events go through trackEvent with a fixed
 * event name. Tracker only holds the sink and the gson, which AnalyticsController reads directly.
 */
package analytics

import analytics.so5.mobile.events.LoginUser
import analytics.so5.mobile.events.ShareLineup
import analytics.so5.mobile.nouns.Screen
import analytics.so5.mobile.nouns.TapTarget
import analytics.so5.mobile.payloads.LeaderboardData
import analytics.so5.mobile.payloads.LeagueData
import analytics.so5.mobile.payloads.LineupData
import analytics.so5.mobile.payloads.RewardData
import analytics.so5.mobile.payloads.TapContext
import analytics.so5.mobile.payloads.TapDeleteLineup
import analytics.so5.mobile.payloads.TapReward
import analyticsservice.AnalyticsSink
import com.google.gson.Gson
import fixtures.So5Fixture
import models.So5Reward
import rewardmappers.competitionData
import rewardmappers.fixtureData
import so5models.So5Lineup
import java.time.Instant

/** Sends events to the analytics service; payloads are Wire messages turned into JSON by gson. */
class Tracker(val sink: AnalyticsSink, val gson: Gson) {
    /**
     * Sends a tap with no payload, unlike the controller's taps.
     */
    fun trackTap(target: TapTarget) = sink.trackTap(target, null)
}

class AnalyticsController(val tracker: Tracker) {
    fun trackRewardReveal(
        reward: So5Reward,
        index: Int,
        fixture: So5Fixture,
        instant: Instant,
        competitionName: String,
        type: RewardData.Type,
    ) {
        val payload = TapReward(
            TapContext(Screen.CLAIM_REWARDS_SCREEN),
            fixtureData(fixture, instant),
            LineupData(reward.lineupId),
            LeagueData(reward.league.slug),
            competitionData(reward.competition, competitionName),
            RewardData("", index, type, reward.status == So5Reward.CLAIMED),
        )
        tracker.sink.trackTap(TapTarget.CLAIM_REWARD_REVEAL, tracker.gson.toJson(payload))
    }

    fun trackDeleteLineup(lineup: So5Lineup) {
        val payload = TapDeleteLineup(lineup.id, leaderboardData(lineup))
        tracker.sink.trackTap(TapTarget.DELETE_LINEUP, tracker.gson.toJson(payload))
    }

    fun trackShareLineup(lineup: So5Lineup, competitionName: String) {
        val payload = ShareLineup(
            TapContext(Screen.LINEUP_SCREEN),
            LineupData(lineup.id),
            LeagueData(lineup.league.name, lineup.league.rarity.ordinal),
            leaderboardData(lineup).copy(title = competitionName),
        )
        tracker.sink.trackEvent("ShareLineup", tracker.gson.toJson(payload))
    }

    fun trackShare(lineupId: String?, leaderboardSlug: String?) {
        // A null lineupId or leaderboardSlug leaves that nested message null, and the leaderboard
        // data carries only the slug.
        val payload = ShareLineup(
            TapContext(Screen.LINEUP_SCREEN),
            lineupId?.let(::LineupData),
            leaderboard_data = leaderboardSlug?.let { LeaderboardData(slug = it) },
        )
        tracker.sink.trackEvent("ShareLineup", tracker.gson.toJson(payload))
    }

    fun trackLogin(method: LoginUser.Method, twoFactorRequired: Boolean, failed: Boolean) {
        tracker.sink.trackEvent("LoginUser", tracker.gson.toJson(LoginUser(method, twoFactorRequired, failed)))
    }

    /**
     * Maps the lineup's leaderboard to analytics data: rarity ordinal as division, display name as
     * title, and the slug.
     */
    private fun leaderboardData(lineup: So5Lineup) =
        LeaderboardData(division = lineup.leaderboard.rarity.ordinal, title = lineup.leaderboard.displayName, slug = lineup.leaderboard.slug)
}
