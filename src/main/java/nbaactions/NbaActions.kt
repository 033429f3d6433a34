/*
 * Wraps the server's nba calls as invokable actions for card swaps, lineups and lineup deletion.
 * Most run their call in runCatching, so a throw comes back as a failed Result instead of
 * escaping; GetNbaLineupAction does not. The swap actions page through cards to give, start a swap
 * for a card slug, complete one by swap id and card id, and read the active and next swaps.
 */
package nbaactions

import ae.SwapCardsResponse
import cardswaps.NextCardSwap
import ce.ClaimResult
import ce.PageInfo
import ce.Paginated
import com.garvirio.app.android.dto.nba.models.ComposeLineup
import java.util.UUID
import server.GameServer

class GetNbaCardsToSwapAction(private val server: GameServer) {
    /** cardSlug: the last card of the previous page. */
    class Params(val cardSlug: String?)

    suspend operator fun invoke(params: Params): Result<Paginated<SwapCardsResponse.Data.GiveCard>> = runCatching {
        val (cards, hasNextPage) = server.nba.cardsToSwap(params.cardSlug)
        /**
         * The next page's cursor is the slug of this page's last card, e.g. cards ending in slug
         * "x" give PageInfo("x", hasNextPage). An empty page gives a null cursor.
         */
        Paginated(PageInfo(cards.lastOrNull()?.slug, hasNextPage), cards)
    }
}

class StartNbaCardSwapAction(private val server: GameServer) {
    class Params(val giveCardSlug: String)

    suspend operator fun invoke(params: Params): Result<SwapCardsResponse> = runCatching { server.nba.startSwap(params.giveCardSlug) }
}

class CompleteNbaCardSwapAction(private val server: GameServer) {
    class Params(val swapId: UUID, val giveCardId: UUID)

    suspend operator fun invoke(params: Params): Result<Boolean> = runCatching { server.nba.completeSwap(params.swapId, params.giveCardId) }
}

/** The user's unfinished swap, null when none runs. */
class LatestNbaCardSwapAction(private val server: GameServer) {
    suspend operator fun invoke(params: Unit): Result<SwapCardsResponse?> = runCatching { server.nba.activeSwap() }
}

class GetNbaNextCardSwapAction(private val server: GameServer) {
    suspend operator fun invoke(params: Unit): Result<NextCardSwap?> = runCatching { server.nba.nextCardSwap() }
}

class GetNbaLineupAction(private val server: GameServer) {
    /**
     * UUID.fromString throws IllegalArgumentException on a malformed id, and nothing here catches
     * it.
     */
    suspend operator fun invoke(id: String): ComposeLineup = server.nba.lineup(UUID.fromString(id))
}

class DeleteNbaLineupAction(private val server: GameServer) {
    class Params(val lineupId: String)

    /**
     * A refusal becomes ClaimResult.Error with its message, or an empty one. Any other throw, a
     * malformed lineupId included, becomes a failed Result.
     */
    suspend operator fun invoke(params: Params): Result<ClaimResult> = runCatching {
        try {
            if (server.nba.deleteLineup(UUID.fromString(params.lineupId))) ClaimResult.Success else ClaimResult.Unclaimed
        } catch (refused: GameServer.Refused) {
            ClaimResult.Error(refused.message.orEmpty())
        }
    }
}

/** Fetches a leaderboard's details. */
class GetDetailedNbaLeaderboardAction
