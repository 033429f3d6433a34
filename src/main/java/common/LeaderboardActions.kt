/*
 * Decides whether a leaderboard shows a call-to-action and which string resource it uses; COMMON
 * gets none, which returns null.
 */
package common

import androidx.annotation.StringRes
import com.garvirio.app.android.R
import leaderboards.LeaderboardRarity

/** Every leaderboard but the common one asks for cards of its rarity, which the user may lack. */
fun LeaderboardRarity.hasLeaderboardActionCta(): Boolean = this != LeaderboardRarity.COMMON

@StringRes
fun LeaderboardRarity.getLeaderboardActionCta(): Int? = if (hasLeaderboardActionCta()) R.string.leaderboard_action_cta else null
