/*
 * Converts between the server's position names, the lineup slots and their display text. position
 * lowercases its input first, so "Forward" gives FORWARD and "coach" gives EXTRA. label(EXTRA) is
 * "extra player", which position maps back to EXTRA.
 */
package ok

import ee.Card
import pk.Position
import th.Strings

object ComposeFormatters {
    /** The slot for a player's position as the server names it; a position it doesn't know goes to EXTRA. */
    fun position(playerPosition: String): Position = when (playerPosition.lowercase()) {
        "goalkeeper" -> Position.GOALKEEPER
        "defender" -> Position.DEFENDER
        "midfielder" -> Position.MIDFIELDER
        "forward" -> Position.FORWARD
        else -> Position.EXTRA
    }

    fun label(position: Position): String = when (position) {
        Position.GOALKEEPER -> "goalkeeper"
        Position.DEFENDER -> "defender"
        Position.MIDFIELDER -> "midfielder"
        Position.FORWARD -> "forward"
        Position.EXTRA -> "extra player"
    }

    /** The catalog item's text for a rarity. */
    fun cardsFor(rarity: Card.Rarity): String = Strings.normalize(rarity.name) + " cards"
}
