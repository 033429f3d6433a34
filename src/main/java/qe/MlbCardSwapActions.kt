/*
 * Wraps the server's mlb card-swap calls in runCatching, so each execute returns a Result instead
 * of throwing. Unlike the nba actions, these are called through execute. A page carries the count
 * the server returns beside its cards, not a cursor.
 */
package qe

import cardswaps.NextCardSwap
import java.util.UUID
import server.GameServer
import yd.CardSwapData

class GetMlbCardsToSwapAction(private val server: GameServer) {
    /** cardId: the last card of the previous page. */
    class Params(val cardId: String?)

    class Page(val count: Int, val items: List<CardSwapData.Payload.Card>)

    suspend fun execute(params: Params): Result<Page> = runCatching {
        /**
         * The server's pair comes as cards, then count, while Page takes count first.
         */
        val (cards, count) = server.mlb.cardsToSwap(params.cardId)
        Page(count, cards)
    }
}

class StartMlbCardSwapAction(private val server: GameServer) {
    class Params(val cardId: String, val position: String)

    suspend fun execute(params: Params): Result<CardSwapData> = runCatching { server.mlb.startSwap(params.cardId, params.position) }
}

class CompleteMlbCardSwapAction(private val server: GameServer) {
    class Params(val giveCardId: UUID, val receiveCardId: UUID)

    suspend fun execute(params: Params): Result<Boolean> = runCatching { server.mlb.completeSwap(params.giveCardId, params.receiveCardId) }
}

/** The user's unfinished swap, null when none runs. */
class LatestMlbCardSwapAction(private val server: GameServer) {
    suspend fun execute(params: Unit): Result<CardSwapData?> = runCatching { server.mlb.activeSwap() }
}

class GetMlbNextCardSwapAction(private val server: GameServer) {
    suspend fun execute(params: Unit): Result<NextCardSwap?> = runCatching { server.mlb.nextCardSwap() }
}
