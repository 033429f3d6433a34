/*
 * NBA compose data: tournaments, lineups and lineup cards, where a card may record another lineup
 * that holds it.
 */
package com.garvirio.app.android.dto.nba.models

import java.util.UUID

/** A leaderboard of a fixture; card is how the compose screen lists it. */
data class NbaTournament(val slug: String, val fixtureSlug: String, val card: Card) {
    /**
     * The id and name under which the compose screen lists the tournament.
     */
    data class Card(val id: String, val name: String)
}

/** A lineup: its tournament and its slots (null: empty). */
data class ComposeLineup(val id: UUID, val name: String, val tournament: NbaTournament, val cards: List<ComposeLineupCardData?>?)

/** A card for a lineup; otherLineup is the other lineup of the same game week that holds it. */
data class ComposeLineupCardData(val id: String, val playerName: String, val otherLineup: OtherLineup? = null) {
    data class OtherLineup(val name: String)
}
