/*
 * Models a so5 game-week reward as nested types: its prize, cards with player and team, league and
 * competition. status is a plain Int that is checked against CLAIMED.
 */
package models

/** A reward won in a so5 game week; status CLAIMED once claimed. */
data class So5Reward(
    val id: String,
    val status: Int,
    val coins: Int,
    val prize: Prize?,
    val cards: List<Card>,
    val lineupId: String,
    val league: League,
    val competition: Competition,
) {
    /**
     * An item or an ETH amount; prize itself may also be null.
     */
    sealed class Prize {
        data class Item(val quantity: Int, val kind: String, val value: String) : Prize()
        data class Eth(val amount: Double) : Prize()
    }

    /**
     * apiName is the lowercase name, e.g. SUPER_RARE gives "super_rare".
     */
    enum class Rarity(val apiName: String) {
        COMMON("common"),
        LIMITED("limited"),
        RARE("rare"),
        SUPER_RARE("super_rare"),
        UNIQUE("unique"),
    }

    data class Club(val name: String, val pictureUrl: String?)

    data class Player(val slug: String, val club: Club?)

    data class Team(val name: String, val pictureUrl: String?)

    data class Card(
        val slug: String,
        val name: String,
        val pictureUrl: String?,
        val tier: Int,
        val rarity: Rarity,
        val player: Player,
        val team: Team?,
    ) {
        /**
         * Read through player, so it always matches the card's player.
         */
        val playerSlug: String
            get() = player.slug
    }

    data class League(val slug: String, val name: String)

    data class Competition(val id: String, val slug: String, val division: Int)

    /**
     * A reward counts as claimed when status equals this value.
     */
    companion object {
        const val CLAIMED = 3
    }
}
