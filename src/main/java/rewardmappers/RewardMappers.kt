/*
 * Turns So5Reward values into the titles, subtitles and text content of reward rows. It also gives
 * a tier's gradient and the fixture and competition payloads sent to analytics. The prize
 * functions cast reward.prize to the expected kind and fall back to a default when it is another
 * kind or null.
 */
package rewardmappers

import analytics.so5.mobile.payloads.FixtureData
import analytics.so5.mobile.payloads.LeaderboardData
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import fixtures.So5Fixture
import models.So5Reward
import java.time.Instant

fun CoinsRewardTitle(reward: So5Reward) = "Coins"

fun CoinsRewardSubtitle(reward: So5Reward) = "${reward.coins} coins"

fun ItemRewardTitle(reward: So5Reward) = (reward.prize as? So5Reward.Prize.Item)?.kind ?: "Item"

/**
 * Item(2, "pack", "gold") gives "2 x gold"; any other prize gives an empty string.
 */
fun ItemRewardSubtitle(reward: So5Reward) = (reward.prize as? So5Reward.Prize.Item)?.let { "${it.quantity} x ${it.value}" } ?: ""

fun EthRewardTitle(reward: So5Reward) = "ETH"

/**
 * amount prints as a Double, so 0.5 gives "0.5 ETH" and 1 gives "1.0 ETH".
 */
fun EthRewardSubtitle(reward: So5Reward) = (reward.prize as? So5Reward.Prize.Eth)?.let { "${it.amount} ETH" } ?: ""

fun CardRewardTitle(reward: So5Reward) = reward.league.name

/**
 * Card names joined with ", ", e.g. "A, B"; with no cards the result is an empty string.
 */
fun CardRewardSubtitle(reward: So5Reward) = reward.cards.joinToString { it.name }

fun CardStatsAction(card: So5Reward.Card) = card.slug

@Composable
fun CoinsRewardContent(reward: So5Reward) = BasicText(CoinsRewardSubtitle(reward))

@Composable
fun ItemRewardContent(reward: So5Reward) = BasicText(ItemRewardSubtitle(reward))

@Composable
fun EthRewardContent(reward: So5Reward) = BasicText(EthRewardSubtitle(reward))

@Composable
fun CardRewardContent(reward: So5Reward) = BasicText(CardRewardSubtitle(reward))

/** One gradient per card tier, from the first tier up. */
fun gradientFor(tier: Int): List<Color> = when (tier) {
    // Tiers 0, 1 and 2 each have their own pair; 3, anything higher and negative tiers all get the
    // last pair.
    0 -> listOf(Color(0xFFB0BEC5), Color(0xFF546E7A))
    1 -> listOf(Color(0xFFFFF176), Color(0xFFF9A825))
    2 -> listOf(Color(0xFFE57373), Color(0xFFC62828))
    else -> listOf(Color(0xFF9575CD), Color(0xFF4527A0))
}

/** The game week as analytics sees it at [instant]: upcoming before its start, then live, then completed. */
fun fixtureData(fixture: So5Fixture, instant: Instant) = FixtureData(
    fixture.id,
    fixture.slug,
    fixture.gameWeek,
    when {
        // The comparisons are strict: an instant equal to startDate is LIVE, and one equal to
        // endDate is COMPLETED.
        instant < fixture.startDate -> FixtureData.State.UPCOMING
        instant < fixture.endDate -> FixtureData.State.LIVE
        else -> FixtureData.State.COMPLETED
    },
)

/**
 * LeaderboardData takes id, division, name and slug, in that order.
 */
fun competitionData(competition: So5Reward.Competition, competitionName: String) =
    LeaderboardData(competition.id, competition.division, competitionName, competition.slug)
