package ni

import leaderboards.LeaderboardRarity

fun displayName(rarity: LeaderboardRarity): String = rarity.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

/** Super rare and unique lineups get the special-edition look. */
fun hasSpecialEdition(rarity: LeaderboardRarity): Boolean = rarity >= LeaderboardRarity.SUPER_RARE
