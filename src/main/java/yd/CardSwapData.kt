/*
 * Server shapes of a card swap, plus a rarity mapper. The given card carries an image URL and a
 * description, and the offered items carry neither.
 */
package yd

import java.util.UUID

/** An mlb card swap as the server sends it: the card given and the cards offered for it. */
data class CardSwapData(val id: UUID, val give: Payload.Card, val items: List<Item>) {
    /**
     * An object used only as a namespace, so the type reads as Payload.Card.
     */
    object Payload {
        /** description: why the card asks for a position before it can be given. */
        data class Card(
            val name: String,
            val id: UUID,
            val title: String,
            val rarity: String,
            val imageUrl: String?,
            val subtitle: String,
            val description: String?,
        )
    }

    data class Item(val name: String, val id: UUID, val title: String, val rarity: String, val subtitle: String)
}

object RarityMapper {
    /** The card query's role for a server's rarity: "SUPER_RARE" is "super_rare". */
    fun map(rarity: String): String = rarity.lowercase()
}
