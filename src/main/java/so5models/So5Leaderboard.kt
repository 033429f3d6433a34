/*
 * Data models for leaderboards, lineups and player appearances. As data classes they compare and
 * copy by value, and a lineup's league reuses the leaderboard's Rarity.
 */
package so5models

import ee.ComposeCardData
import ee.ComposeLineup

data class So5Leaderboard(
    val slug: String,
    val displayName: String,
    val rarity: Rarity,
    /** The kind of leaderboard, the first segment of its edit-lineup route. */
    val type: String,
    val tournament: ComposeLineup.Tournament? = null,
) {
    /**
     * The colour and style helpers map every constant in exhaustive when expressions, so a new
     * rarity must be added there too.
     */
    enum class Rarity { COMMON, LIMITED, RARE, SUPER_RARE, UNIQUE }
}

data class So5Lineup(
    val id: String,
    val fixture: Fixture,
    val leaderboard: So5Leaderboard,
    val league: League,
    val cards: List<ComposeCardData> = emptyList(),
) {
    data class Fixture(val id: String, val slug: String?, val displayName: String?)

    data class League(val name: String, val rarity: So5Leaderboard.Rarity)
}

/** A player's appearance in a game: the score it made, and its past scores once asked for. */
data class So5Appearance(val id: String, val playerName: String, val score: Double, val pastPerformances: List<Double>?)

data class So5Projection(val score: Double)
