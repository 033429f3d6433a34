package raritymapping

import so5models.So5Leaderboard

/** The leaderboardRarity route argument (a rarity's name, in any case); null when it names none. */
fun toLeaderboardRarity(value: String): So5Leaderboard.Rarity? =
    So5Leaderboard.Rarity.values().firstOrNull { it.name.equals(value, ignoreCase = true) }
