/*
 * Describes a lineup card with its player's name and the positions that player can play.
 */
package cards

import model.PlayerPosition

/** A card for an mlb lineup; category is the card's kind that lineup rules count. */
data class LineupCard(val id: String, val player: Player, val category: String) {
    data class Player(val name: String, val positions: List<PlayerPosition>)
}
