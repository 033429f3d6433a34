/*
 * Card rarities, the cards offered for a lineup, and the rarities a tournament accepts. The order
 * of Rarity's constants matters, because CardRarityComparator sorts by ordinal, so inserting a
 * rarity elsewhere changes the sort.
 */
package ee

object Card {
    /** From the most common to the scarcest. */
    enum class Rarity { COMMON, LIMITED, RARE, SUPER_RARE, UNIQUE }
}

/** A card the user can put in a lineup; playerPosition is the player's position as the server names it. */
data class ComposeCardData(val id: String, val playerName: String, val playerPosition: String, val rarity: Card.Rarity)

/** The tournament a lineup is composed for: the card rarities it accepts (none named: all) and its restriction count. */
data class ComposeLineup(val tournament: Tournament?) {
    data class Tournament(val rarities: List<Card.Rarity>?, val restrictionCount: Int?)
}
