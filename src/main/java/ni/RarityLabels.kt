/*
 * Derives a leaderboard rarity's display name, its special-edition look and its rankings event.
 * hasSpecialEdition compares by declaration order, so reordering LeaderboardRarity changes its
 * answer. The event is named after the rarity, e.g. LIMITED gives "send_rankings_limited"; COMMON
 * gives null.
 */
package ni

import leaderboards.LeaderboardRarity
import th.Strings

/**
 * The normalized name with its first character uppercased.
 */
fun displayName(rarity: LeaderboardRarity): String = Strings.normalize(rarity.name).replaceFirstChar { it.uppercase() }

/** Super rare and unique lineups get the special-edition look. */
fun hasSpecialEdition(rarity: LeaderboardRarity): Boolean = rarity >= LeaderboardRarity.SUPER_RARE

/** Leaderboards above common send the lineup's rankings once the game week ends. */
fun LeaderboardRarity.isSendEnabled(): Boolean = this != LeaderboardRarity.COMMON

/** The analytics event sent with the rankings; null when none is sent. */
fun LeaderboardRarity.associatedSendEvent(): String? = if (isSendEnabled()) "send_rankings_${name.lowercase()}" else null
