/*
 * Runs the card swap view model of this package against the container's server. setUp grants seven
 * cards, the last of them carrying an error message, and offers a chosen number of receive cards.
 * The tests page through the give cards, choose one, start and complete a swap, and check the
 * notifications view model's next-swap lookup before and after completion. Further cases cover two
 * screens completing the same swap, a cooldown that refuses the next swap, resuming a swap started
 * on the server, and a server refusal when nothing is offered.
 */
package com.garvirio.app.android.nba.screens

import ae.SwapCardsResponse
import android.os.Looper
import app.di.getAppContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GameServer
import vi.ScreenState
import vi.ScreenViewModel
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class NbaCardSwapTest {
    private val container = RuntimeEnvironment.getApplication().getAppContainer()
    private val nba = container.gameServer.nba

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The serial number equals n. An errorMessage, when set, marks the card so that choosing it
     * sets hasError.
     */
    private fun give(n: Int, errorMessage: String? = null) =
        SwapCardsResponse.Data.GiveCard("card-$n", UUID.randomUUID(), "Player $n", n, "SUPER_RARE", null, errorMessage)

    private fun receive(n: Int) = SwapCardsResponse.Data.ReceiveCard("new-$n", UUID.randomUUID(), "Rookie $n", n, null)

    /**
     * offers sets how many receive cards exist, and 0 makes the server refuse startSwap.
     */
    private fun setUp(offers: Int = 2) {
        container.gameServer.signIn(GameServer.User("ada", null))
        (1..6).forEach { nba.grantCard(give(it)) }
        nba.grantCard(give(7, "This card is in a lineup"))
        nba.offerCards((1..offers).map(::receive))
    }

    private fun started() = container.createNbaCardSwapScreenViewModel().also {
        it.start()
        idle()
    }

    /**
     * Casts to the choose step, so a ClassCastException means the screen is in some other step.
     */
    private fun ScreenState.chooseStep() = this as ScreenState.Step.ChooseGiveCardStep

    /**
     * Chooses the first listed card, starts the swap, and lets the looper finish it.
     */
    private fun ScreenViewModel.startWithTheFirstCard() {
        chooseGiveCard(state.chooseStep().cards[0])
        startSwap()
        idle()
    }

    @Test
    fun pagesChoosesStartsAndCompletesASwapThenNotificationsFetchTheNextOne() = runBlocking {
        setUp()
        val viewModel = started()
        // The first page holds five cards with serials 1 to 5, and loadNextPage appends the
        // remaining two, making seven.
        assertEquals(listOf(1, 2, 3, 4, 5), viewModel.state.chooseStep().cards.map { it.details.cardSpec.serialNumber.toInt() })
        viewModel.loadNextPage()
        idle()
        val cards = viewModel.state.chooseStep().cards
        assertEquals(7, cards.size)
        assertEquals("super rare", cards[0].details.rarity)

        // Card 7 carries an error message, so choosing it sets hasError, while choosing card 1
        // selects it and clears the error.
        viewModel.chooseGiveCard(cards[6])
        assertTrue(viewModel.state.chooseStep().hasError)
        viewModel.chooseGiveCard(cards[0])
        assertEquals(ScreenState.Step.ChooseGiveCardStep(cards, viewModel.state.chooseStep().info, cards[0], false, true), viewModel.state)

        viewModel.startSwap()
        idle()
        val swap = (viewModel.state as ScreenState.Step.ReceiveCardsStep).swap
        assertEquals(listOf("new-1", "new-2"), swap.receiveCards.map { it.slug })
        // While a swap is open, the notifications lookup finds no next swap.
        assertNull(container.createNbaNotificationsScreenViewModel().fetchNextCardSwap().getOrThrow())

        viewModel.completeSwap()
        idle()
        assertEquals(ScreenState.Completed, viewModel.state)
        // card-1 was given away and new-1 and new-2 were appended after the remaining cards.
        assertEquals((2..7).map { "card-$it" } + listOf("new-1", "new-2"), nba.ownedCards().map { it.slug })
        // After completion, the next swap is reported with availableAt later than now.
        assertTrue(container.createNbaNotificationsScreenViewModel().fetchNextCardSwap().getOrThrow()!!.availableAt.isAfter(java.time.Instant.now()))
    }

    @Test
    fun aSwapCompletedOnTwoScreensCompletesOnceAndTheCooldownRefusesTheNext() {
        // Four offers leave cards for a second swap, so the refusal of the next swap comes from
        // the cooldown and not from a lack of offers.
        setUp(offers = 4)
        val first = started()
        first.startWithTheFirstCard()
        // The second screen opens while the first swap is still open, so its completion after the
        // first one's ends in Error(null).
        val second = started()
        first.completeSwap()
        idle()
        assertEquals(ScreenState.Completed, first.state)
        second.completeSwap()
        idle()
        assertEquals(ScreenState.Error(null), second.state)

        val next = started()
        next.startWithTheFirstCard()
        assertTrue((next.state as ScreenState.Error).cause!!.message!!.startsWith("Your next card swap opens at"))
    }

    @Test
    fun anUnfinishedSwapIsResumed() {
        setUp()
        // A swap started on the server with no screen stays open, and a new screen's start()
        // resumes it with the same id and give card.
        val running = nba.startSwap("card-2")
        val swap = (started().state as ScreenState.Step.ReceiveCardsStep).swap
        assertEquals(running.id, swap.id)
        assertEquals("card-2", swap.giveCard.slug)
    }

    @Test
    fun aSwapTheServerRefusesIsAnErrorState() {
        setUp(offers = 0)
        val viewModel = started()
        viewModel.startWithTheFirstCard()
        assertEquals("No cards to swap for", (viewModel.state as ScreenState.Error).cause?.message)
    }
}
