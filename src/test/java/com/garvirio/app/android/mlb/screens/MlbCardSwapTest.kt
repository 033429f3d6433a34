/*
 * Drives the card swap view model against the container's in-process game server. The user is
 * granted two swap cards and offered two items, and then the screen goes through choosing a card,
 * choosing a position, starting the swap and completing it. start, startSwap and completeSwap
 * finish their work on the main looper, so every such call is followed by idle() before
 * currentState() is read. A second view model opened on the same server shows two things: only the
 * first completion of a swap succeeds, and a swap left open is resumed by a fresh screen.
 */
package com.garvirio.app.android.mlb.screens

import android.os.Looper
import app.di.getAppContainer
import com.garvirio.app.android.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GameServer
import vi.PositionOption
import vi.SwapState
import yd.CardSwapData
import java.util.UUID

/**
 * Robolectric runs these tests on the JVM with a real Application, which is what getAppContainer()
 * is called on.
 */
@RunWith(RobolectricTestRunner::class)
class MlbCardSwapTest {
    /**
     * Every view model built by the helpers comes from this one container, so all of them see the
     * same server state.
     */
    private val container = RuntimeEnvironment.getApplication().getAppContainer()
    private val mlb = container.gameServer.mlb
    /**
     * The first card has an image path and no description. The second has no image and a
     * description, and that description is what makes chooseCard stop before its positions.
     */
    private val plain = CardSwapData.Payload.Card("slugger", UUID.randomUUID(), "Slugger", "RARE", "img/slugger.png", "OF", null)
    private val twoWay = CardSwapData.Payload.Card("two-way", UUID.randomUUID(), "Two-way", "RARE", null, "P", "Pitches and hits")

    /**
     * Runs every task queued on the main looper, so asynchronous loads have finished before any
     * state is asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sign-in, grants and offers must come before opened(), because start() loads whatever the
     * server holds at that moment.
     */
    private fun started(): vi.CardSwapViewModel {
        container.gameServer.signIn(GameServer.User("ada", null))
        listOf(plain, twoWay).forEach(mlb::grantSwapCard)
        mlb.offerCards(listOf(CardSwapData.Item("arm", UUID.randomUUID(), "Arm", "SUPER_RARE", "P"), CardSwapData.Item("ace", UUID.randomUUID(), "Ace", "RARE", "P")))
        return opened()
    }

    /**
     * Builds and starts a view model without changing server state, so it can also act as a second
     * screen on a swap already in progress.
     */
    private fun opened() = container.createMlbCardSwapScreenViewModel().also {
        it.start()
        idle()
    }

    @Test
    fun listsChoosesAPositionStartsAndCompletesASwapThenTheNextOneIsKnown() = runBlocking {
        val viewModel = started()
        // totalCount is 2, matching the two cards granted in started().
        val listed = viewModel.currentState() as SwapState.ChooseCard
        assertEquals(2, listed.totalCount)
        val card = listed.cards.first()
        // The card's relative image path is returned prefixed with the image host, while its
        // rarity "RARE" becomes the lowercase role in the query.
        assertEquals("https://images.garvirio.tech/img/slugger.png", card.details.imageUrl)
        assertEquals("rare", (card.details.query as ci.CardQuery.Card).role)

        viewModel.chooseCard(card)
        val positions = viewModel.currentState() as SwapState.Positions
        assertEquals(
            listOf(
                PositionOption("G", R.string.position_g, R.drawable.position_g),
                PositionOption("P", R.string.position_p, R.drawable.position_p),
                PositionOption("IF", R.string.position_if, R.drawable.position_if),
                PositionOption("OF", R.string.position_of, R.drawable.position_of),
                PositionOption("DH", R.string.position_dh, R.drawable.position_dh),
            ),
            positions.positions,
        )
        // Starting before any selectPosition ends in an Error whose cause carries the message
        // asserted below.
        viewModel.startSwap()
        idle()
        assertEquals("Position not selected", (viewModel.currentState() as SwapState.Error).cause?.message)

        // chooseCard is called again because the Error state replaced the position step.
        viewModel.chooseCard(card)
        viewModel.selectPosition(positions.positions[1])
        viewModel.startSwap()
        idle()
        val swap = (viewModel.currentState() as SwapState.Receive).swap
        // Items keep the order offerCards gave them. The first item was offered with no image, so
        // its imageUrl is null.
        assertEquals(listOf("arm", "ace"), swap.items.map { it.name })
        assertEquals(null, swap.items[0].details.imageUrl)

        // This second screen is opened before completion, so completing the same item from it
        // afterwards ends in Error(null).
        val otherScreen = opened()
        viewModel.completeSwap(swap.items[1])
        idle()
        assertEquals(SwapState.Completed, viewModel.currentState())
        otherScreen.completeSwap(swap.items[1])
        idle()
        assertEquals(SwapState.Error(null), otherScreen.currentState())
        // slugger was given away and ace received, which leaves two-way followed by ace.
        assertEquals(listOf("two-way", "ace"), mlb.ownedSwapCards().map { it.name })
        assertTrue(container.createMlbNotificationsScreenViewModel().loadNextCardSwap().getOrThrow() != null)
    }

    @Test
    fun aCardWithADescriptionShowsItBeforeItsPositionsAndASwapIsResumed() {
        val viewModel = started()
        val card = (viewModel.currentState() as SwapState.ChooseCard).cards[1]
        viewModel.chooseCard(card)
        // The card with a description stops at ChoosePosition with showPositions = true, and
        // showPositions() then lists the five options.
        assertEquals(SwapState.Step.ChoosePosition(card, showPositions = true), viewModel.currentState())
        viewModel.showPositions()
        assertEquals(5, (viewModel.currentState() as SwapState.Positions).positions.size)

        // A swap started directly on the server, with no screen involved, stays open, and the next
        // screen's start() resumes it in Receive.
        mlb.startSwap("two-way", "P")
        val resumed = opened()
        assertEquals("two-way", (resumed.currentState() as SwapState.Receive).swap.give.name)
    }
}
