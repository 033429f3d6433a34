// Part of the game-server stand-in (see GameServer.kt): the nba game's data and operations.
package server

import ae.SwapCardsResponse
import cardswaps.NextCardSwap
import com.garvirio.app.android.dto.nba.models.ComposeLineup
import com.garvirio.app.android.dto.nba.models.NbaTournament
import java.time.Clock
import java.util.UUID

class NbaServer(private val server: GameServer, private val clock: Clock = Clock.systemUTC()) {
    private val tournaments = ArrayList<NbaTournament>()
    private val lineups = Lineups<UUID, ComposeLineup>(server)
    private val cards = ArrayList<SwapCardsResponse.Data.GiveCard>()
    private val offers = ArrayList<SwapCardsResponse.Data.ReceiveCard>()
    private var activeSwap: SwapCardsResponse? = null
    private val cooldown = SwapCooldown(clock)

    // region back office
    fun publishTournament(tournament: NbaTournament) {
        tournaments += tournament
    }

    /** A locked lineup (its game week has started) can no longer be deleted. */
    fun publishLineup(lineup: ComposeLineup, locked: Boolean = false) {
        lineups.publish(lineup.id, lineup, locked)
    }

    fun grantCard(card: SwapCardsResponse.Data.GiveCard) {
        cards += card
    }

    /** Cards that a swap can give in return, in turn. */
    fun offerCards(receiveCards: List<SwapCardsResponse.Data.ReceiveCard>) {
        offers += receiveCards
    }

    fun ownedCards(): List<SwapCardsResponse.Data.GiveCard> = cards.toList()
    // endregion

    // region API
    fun lineup(id: UUID): ComposeLineup = lineups.get(id)

    /** False when there is no such lineup; a locked lineup is refused. */
    fun deleteLineup(id: UUID): Boolean = lineups.delete(id)

    /** The tournament of that leaderboard and fixture, and the user's lineups in it. */
    fun composeLineups(leaderboardSlug: String, fixtureSlug: String): Pair<NbaTournament, List<ComposeLineup>> {
        server.currentUser()
        val tournament = tournaments.firstOrNull { it.slug == leaderboardSlug && it.fixtureSlug == fixtureSlug }
            ?: throw NoSuchElementException("No leaderboard $leaderboardSlug in $fixtureSlug")
        return tournament to lineups.all.filter { it.tournament == tournament }
    }

    fun tournaments(fixtureSlug: String): List<NbaTournament> {
        server.currentUser()
        return tournaments.filter { it.fixtureSlug == fixtureSlug }
    }

    /** The user's cards after the one of slug [after] (from the first when null), PAGE_SIZE at most. */
    fun cardsToSwap(after: String?): Pair<List<SwapCardsResponse.Data.GiveCard>, Boolean> {
        server.currentUser()
        val rest = cards.after(after) { it.slug }
        return rest.take(PAGE_SIZE) to (rest.size > PAGE_SIZE)
    }

    fun activeSwap(): SwapCardsResponse? {
        server.currentUser()
        return activeSwap
    }

    /** Starts a swap of the card for SWAP_SIZE offered cards; refused while one runs, during the cooldown, for a card that can't be given, or with too few offers. */
    fun startSwap(giveCardSlug: String): SwapCardsResponse {
        server.currentUser()
        if (activeSwap != null) throw GameServer.Refused("A card swap is already running")
        cooldown.check()
        val giveCard = cards.firstOrNull { it.slug == giveCardSlug } ?: throw NoSuchElementException("No card $giveCardSlug")
        giveCard.errorMessage?.let { throw GameServer.Refused(it) }
        if (offers.size < SWAP_SIZE) throw GameServer.Refused("No cards to swap for")
        val receiveCards = offers.take(SWAP_SIZE)
        offers.removeAll(receiveCards)
        return SwapCardsResponse(UUID.randomUUID(), giveCard, receiveCards).also { activeSwap = it }
    }

    /** The given card leaves the user; the received ones become theirs. */
    fun completeSwap(swapId: UUID, giveCardId: UUID): Boolean {
        server.currentUser()
        val swap = activeSwap?.takeIf { it.id == swapId && it.giveCard.id == giveCardId } ?: return false
        cards.remove(swap.giveCard)
        swap.receiveCards.forEach { cards += SwapCardsResponse.Data.GiveCard(it.slug, it.id, it.name, it.serialNumber, swap.giveCard.rarity, it.pictureUrl, null) }
        activeSwap = null
        cooldown.completed()
        return true
    }

    /** When the user may swap again: null before any swap. */
    fun nextCardSwap(): NextCardSwap? {
        server.currentUser()
        return cooldown.next()
    }
    // endregion

    companion object {
        const val SWAP_SIZE = 2
    }
}
