// Part of the game-server stand-in (see GameServer.kt): the mlb game's data and operations.
package server

import cards.LineupCard
import cardswaps.NextCardSwap
import com.garvirio.app.android.dto.mlb.models.MlbComposeScreenData
import com.garvirio.app.android.dto.mlb.models.MlbLineup
import java.time.Clock
import java.util.UUID
import lineup.LineupSlot
import lineup.LineupSlots
import yd.CardSwapData

class MlbServer(private val server: GameServer, private val clock: Clock = Clock.systemUTC()) {
    private val rules = LinkedHashMap<Pair<String, String>, MlbComposeScreenData.LineupRules>()
    private val lineups = Lineups<UUID, MlbLineup>(server)
    private val lineupCards = ArrayList<LineupCard>()
    private val swapCards = ArrayList<CardSwapData.Payload.Card>()
    private val offers = ArrayList<CardSwapData.Item>()
    private var activeSwap: CardSwapData? = null
    private val cooldown = SwapCooldown(clock)

    // region back office
    fun publishLeaderboard(fixtureSlug: String, leaderboardSlug: String, lineupRules: MlbComposeScreenData.LineupRules) {
        rules[fixtureSlug to leaderboardSlug] = lineupRules
    }

    /** A locked lineup (its game week has started) can no longer be deleted. */
    fun publishLineup(lineup: MlbLineup, locked: Boolean = false) {
        lineups.publish(lineup.id, lineup, locked)
    }

    fun grantLineupCard(card: LineupCard) {
        lineupCards += card
    }

    fun grantSwapCard(card: CardSwapData.Payload.Card) {
        swapCards += card
    }

    /** Cards that a swap can give in return, in turn. */
    fun offerCards(items: List<CardSwapData.Item>) {
        offers += items
    }

    fun ownedSwapCards(): List<CardSwapData.Payload.Card> = swapCards.toList()
    // endregion

    // region API
    fun lineup(id: UUID): MlbLineup = lineups.get(id)

    /** False when there is no such lineup; a locked lineup is refused. */
    fun deleteLineup(id: UUID): Boolean = lineups.delete(id)

    /** The leaderboard's rules and, when editing, the lineup's cards. */
    fun composeScreenData(fixtureSlug: String, leaderboardSlug: String, lineupId: UUID?): MlbComposeScreenData {
        server.currentUser()
        val lineupRules = rules[fixtureSlug to leaderboardSlug] ?: throw NoSuchElementException("No leaderboard $leaderboardSlug")
        return MlbComposeScreenData(lineupRules, lineupId?.let { lineups.find(it)?.cards })
    }

    /**
     * The user's cards that fit the slot and whose player's name holds the query, after the card of
     * id [after], PAGE_SIZE at most.
     */
    fun playerList(query: String, slot: LineupSlot, after: String?): List<LineupCard> {
        server.currentUser()
        val positions = LineupSlots.positions(slot)
        val matching = lineupCards.filter {
            it.player.name.contains(query, ignoreCase = true) && it.player.positions.any(positions::contains)
        }
        return matching.after(after) { it.id }.take(PAGE_SIZE)
    }

    /** The cards the user may give after the one of id [after], PAGE_SIZE at most, and how many there are. */
    fun cardsToSwap(after: String?): Pair<List<CardSwapData.Payload.Card>, Int> {
        server.currentUser()
        return swapCards.after(after) { it.id.toString() }.take(PAGE_SIZE) to swapCards.size
    }

    fun activeSwap(): CardSwapData? {
        server.currentUser()
        return activeSwap
    }

    /** Starts a swap of the card (by name) for SWAP_SIZE offered cards of the position; refused while one runs, during the cooldown or without offers. */
    fun startSwap(cardName: String, position: String): CardSwapData {
        server.currentUser()
        if (activeSwap != null) throw GameServer.Refused("A card swap is already running")
        cooldown.check()
        val give = swapCards.firstOrNull { it.name == cardName } ?: throw NoSuchElementException("No card $cardName")
        val items = offers.filter { it.subtitle == position }.take(SWAP_SIZE)
        if (items.isEmpty()) throw GameServer.Refused("No $position cards to swap for")
        offers.removeAll(items)
        return CardSwapData(UUID.randomUUID(), give, items).also { activeSwap = it }
    }

    /** The given card leaves the user and the chosen one becomes theirs; false when they are not the running swap's. */
    fun completeSwap(giveCardId: UUID, receiveCardId: UUID): Boolean {
        server.currentUser()
        val swap = activeSwap?.takeIf { it.give.id == giveCardId } ?: return false
        val received = swap.items.firstOrNull { it.id == receiveCardId } ?: return false
        swapCards.remove(swap.give)
        swapCards += CardSwapData.Payload.Card(received.name, received.id, received.title, received.rarity, null, received.subtitle, null)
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
