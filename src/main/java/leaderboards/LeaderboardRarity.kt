package leaderboards

/** An nba leaderboard's rarity, the leaderboardRarity route argument. */
enum class LeaderboardRarity { COMMON, LIMITED, RARE, SUPER_RARE, UNIQUE }
