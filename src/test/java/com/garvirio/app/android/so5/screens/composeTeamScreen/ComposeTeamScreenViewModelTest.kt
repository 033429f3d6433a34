/*
 * Exercises the compose-team view model over a published leaderboard and lineup. It covers
 * slotting the lineup's cards by position, choosing the first selected slot from
 * missingPlayerIndex, building the card catalog from the tournament's rarities, the search bar,
 * and error retry. publish() signs in, publishes a leaderboard with an optional tournament and a
 * lineup holding the given cards, and grants four cards to the user. open() builds the view model
 * from navigation arguments, with the leaderboard slug under either of two keys, and flushes the
 * looper. A card chosen in the player list lands in the lineup drawer at its selected position.
 */
package com.garvirio.app.android.so5.screens.composeTeamScreen

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.getAppContainer
import ee.Card
import ee.ComposeCardData
import ee.ComposeLineup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pk.Position
import server.GameServer
import testing.composing
import so5models.So5Leaderboard
import so5models.So5Lineup

@RunWith(RobolectricTestRunner::class)
class ComposeTeamScreenViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val container = app.getAppContainer()
    private val server = container.gameServer

    /**
     * There is one card per role except Forward. When both forwards are in the lineup, the second
     * one fills EXTRA.
     */
    private val keeper = ComposeCardData("c1", "Ada Keeper", "Goalkeeper", Card.Rarity.RARE)
    private val striker = ComposeCardData("c2", "Bo Striker", "Forward", Card.Rarity.COMMON)
    private val winger = ComposeCardData("c3", "Cy Winger", "Forward", Card.Rarity.RARE)
    private val defender = ComposeCardData("c4", "Di Back", "Defender", Card.Rarity.UNIQUE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun publish(tournament: ComposeLineup.Tournament?, cards: List<ComposeCardData>) {
        server.signIn(GameServer.User("ada", null))
        val leaderboard = So5Leaderboard("weekly", "Weekly", So5Leaderboard.Rarity.RARE, "classic", tournament)
        server.publishSo5Leaderboard(leaderboard)
        server.publishSo5Lineup(
            So5Lineup("l1", So5Lineup.Fixture("f1", "gw-1", "Game Week 1"), leaderboard, So5Lineup.League("Champions", So5Leaderboard.Rarity.RARE), cards),
        )
        listOf(keeper, striker, winger, defender).forEach(server::grantSo5Card)
    }

    /**
     * slugKey lets a test pass the slug under so5_leaderboardSlug, which the view model reads as
     * well.
     */
    private fun open(missingPlayerIndex: String? = null, slugKey: String = "leaderboardSlug") =
        container.createComposeTeamScreenViewModel(
            SavedStateHandle(mapOf("fixtureId" to "f1", slugKey to "weekly", "missingPlayerIndex" to missingPlayerIndex)),
        ).also { idle() }

    private fun ComposeTeamScreenViewModel.players() = playerListViewModel.players.value

    @Test
    fun loadsTheComposeLineupIntoItsSlotsAndPicksTheMissingPlayer() {
        // The lineup holds keeper, striker and winger, which leaves the DEFENDER and MIDFIELDER
        // slots empty.
        publish(ComposeLineup.Tournament(listOf(Card.Rarity.UNIQUE, Card.Rarity.RARE), 2), listOf(keeper, striker, winger))
        val viewModel = open(missingPlayerIndex = "1", slugKey = "so5_leaderboardSlug")

        // Success holds the tournament, and false for the header flag that setHeaderState changes.
        assertEquals(ComposeTeamUiState.Success(ComposeLineup(ComposeLineup.Tournament(listOf(Card.Rarity.UNIQUE, Card.Rarity.RARE), 2)), false), viewModel.uiState.value)
        val slots = viewModel.lineupDrawerViewModel.lineup.value
        assertEquals(keeper, slots[Position.GOALKEEPER])
        assertEquals(striker, slots[Position.FORWARD])
        assertEquals(winger, slots[Position.EXTRA])
        // Empty slots are DEFENDER and MIDFIELDER: index 1 picks the second.
        assertEquals(Position.MIDFIELDER, viewModel.lineupDrawerViewModel.position.value)
        val catalog = viewModel.cardCatalog
        // The catalog lists RARE before UNIQUE, whatever order the tournament gives them in.
        assertEquals(listOf(Card.Rarity.RARE, Card.Rarity.UNIQUE), catalog.cards.keys.toList())
        assertEquals("rare cards", catalog.cards.getValue(Card.Rarity.RARE).text)
        assertFalse(catalog.showEmptyState)
        // A tournament that names rarities makes the view model restricted.
        assertFalse(viewModel.isUnrestricted)
        assertFalse(viewModel.hasLineupChanged())
        // The user has no midfielder.
        assertEquals(emptyList<ComposeCardData>(), viewModel.players())

        // The screen picks a card through the player list: it takes the drawer's slot.
        viewModel.lineupDrawerViewModel.position.value = Position.DEFENDER
        // refresh reloads the player list for the drawer's new position.
        viewModel.playerListViewModel.refresh()
        idle()
        assertEquals(listOf(defender), viewModel.players())
        // Selecting a card writes it at the drawer's current position and marks the lineup as
        // changed.
        viewModel.playerListViewModel.onSelectCard(viewModel.players().single())
        assertEquals(defender, viewModel.lineupDrawerViewModel.lineup.value[Position.DEFENDER])
        assertTrue(viewModel.hasLineupChanged())
    }

    @Test
    fun searchBarGivesTheQueryTakesANewOneAndNamesTheSelectedSlot() {
        publish(null, emptyList())
        val viewModel = open()
        // The query typed through the state's own callback survives a slot change, and only the
        // placeholder follows the new slot.
        composing(app, { viewModel.searchBar() }) { state, recompose ->
            assertEquals("", state().query)
            assertEquals("Search a goalkeeper", state().placeholder)
            state().onQueryChange("Ada")
            viewModel.lineupDrawerViewModel.position.value = Position.FORWARD
            recompose()
            assertEquals("Ada", state().query)
            assertEquals("Search a forward", state().placeholder)
        }
    }

    @Test
    fun anOutOfRangeMissingPlayerIndexFallsBackToTheGoalkeeper() {
        publish(ComposeLineup.Tournament(null, 0), emptyList())
        // Neither 5 nor -1 picks an empty slot, so both fall back to GOALKEEPER.
        listOf("5", "-1").forEach { index ->
            val viewModel = open(missingPlayerIndex = index)
            assertEquals(Position.GOALKEEPER, viewModel.lineupDrawerViewModel.position.value)
        }
    }

    @Test
    fun aTournamentThatNamesNoRaritiesAllowsAllAndIsUnrestricted() {
        publish(ComposeLineup.Tournament(null, 0), emptyList())
        val viewModel = open()

        val catalog = viewModel.cardCatalog
        // A null rarity list puts every Card.Rarity value in the catalog, in enum order.
        assertEquals(Card.Rarity.values().toList(), catalog.cards.keys.toList())
        assertTrue(catalog.showEmptyState)
        assertTrue(viewModel.isUnrestricted)
        // The goalkeeper slot lists the user's keeper.
        assertEquals(listOf(keeper), viewModel.players())
    }

    @Test
    fun aFailedLoadIsAnErrorThatRetriesAndHeaderStateOnlyChangesSuccess() {
        // The user is signed in but nothing is published, so the load fails, and setHeaderState
        // leaves the Error state untouched.
        server.signIn(GameServer.User("ada", null))
        val viewModel = open()
        assertEquals(ComposeTeamUiState.Error, viewModel.uiState.value)
        viewModel.setHeaderState(true)
        assertEquals(ComposeTeamUiState.Error, viewModel.uiState.value)

        publish(null, emptyList())
        // The retry runs after publishing, and only then does setHeaderState(true) reach Success.
        viewModel.screenErrorState.reload()
        idle()
        viewModel.setHeaderState(true)
        assertEquals(ComposeTeamUiState.Success(ComposeLineup(null), true), viewModel.uiState.value)
    }
}
