/*
 * Models a card swap sent by the server: one given card, which may carry an error, and the list of
 * cards received in exchange.
 */
package ae

import java.util.UUID

/** A card swap as the server sends it: the card given and the cards received for it. */
data class SwapCardsResponse(val id: UUID, val giveCard: Data.GiveCard, val receiveCards: List<Data.ReceiveCard>) {
    /**
     * Only a namespace for the two card types; it holds no state.
     */
    object Data {
        /** errorMessage: why the card can't be given. */
        data class GiveCard(
            val slug: String,
            val id: UUID,
            val name: String,
            val serialNumber: Int,
            val rarity: String,
            val pictureUrl: String?,
            val errorMessage: String?,
        )

        data class ReceiveCard(val slug: String, val id: UUID, val name: String, val serialNumber: Int, val pictureUrl: String?)
    }
}
