package model

/** The game mode a leaderboard list is filtered to. */
enum class LeaderboardFilter
