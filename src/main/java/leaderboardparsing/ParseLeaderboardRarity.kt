package leaderboardparsing

import leaderboards.LeaderboardRarity

/** A rarity's name in any case; null when it names none. */
fun parseLeaderboardRarity(value: String): LeaderboardRarity? =
    LeaderboardRarity.values().firstOrNull { it.name.equals(value, ignoreCase = true) }
