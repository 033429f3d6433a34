/*
 * Exercises the compose-team view model over a saved lineup that already has a starting pitcher
 * and a relief pitcher. The tests cover loading, per-slot player lists, delayed search, slot
 * selection, saved filter flags, navigation with analytics, the move to another empty slot after
 * each placement, and category-requirement warnings. open() signs in, publishes a leaderboard
 * whose rules may ask for a minimum number of rookies, publishes the lineup and grants its two
 * cards. It then builds the view model from navigation arguments in a SavedStateHandle. State is
 * read from uiState, playersByPosition, selectedPosition and the validation flows after flushing
 * the looper.
 */
package com.garvirio.app.android.mlb.screens

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import app.di.getAppContainer
import cards.LineupCard
import com.garvirio.app.android.dto.mlb.models.MlbComposeScreenData
import com.garvirio.app.android.dto.mlb.models.MlbLineup
import com.garvirio.app.android.mlb.screens.composeTeamScreen.ComposeTeamScreenViewModel
import com.garvirio.app.android.mlb.screens.composeTeamScreen.ComposeTeamState
import com.garvirio.app.android.mlb.screens.composeTeamScreen.ComposeTeamValidationState
import com.garvirio.app.android.shared.ui.AppState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lineup.LineupSlot
import lineup.LineupSlots
import model.PlayerPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GameServer
import testing.composing
import warnings.LineupRequirementWarning
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MlbComposeTeamTest {
    private val app = RuntimeEnvironment.getApplication()
    private val container = app.getAppContainer()
    private val mlb = container.gameServer.mlb
    /**
     * ace and closer each have a single position, so each one fits only its own slot's list.
     */
    private val ace = LineupCard("sp1", LineupCard.Player("Ace Arm", listOf(PlayerPosition.STARTING_PITCHER)), "veteran")
    private val closer = LineupCard("rp1", LineupCard.Player("Cy Closer", listOf(PlayerPosition.RELIEF_PITCHER)), "veteran")
    /**
     * One id per test instance feeds the saved-state argument, the published lineup and the
     * analytics payload check.
     */
    private val lineupId = UUID.randomUUID()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a card with slug c<n> and one position. category defaults to veteran, so only cards
     * passed "rookie" count toward the requirement.
     */
    private fun card(n: Int, position: PlayerPosition, category: String = "veteran") =
        LineupCard("c$n", LineupCard.Player("Player $n", listOf(position)), category)

    private fun open(minRookies: Int = 0): ComposeTeamScreenViewModel {
        container.gameServer.signIn(GameServer.User("ada", null))
        // With minRookies 0, takeIf yields null and the rules carry no requirement.
        val requirement = MlbComposeScreenData.CategoryRequirement("rookie", minRookies).takeIf { minRookies > 0 }
        mlb.publishLeaderboard("week-3", "all-star", MlbComposeScreenData.LineupRules(requirement))
        // Starts from the empty lineup and overrides the two pitcher slots by map addition.
        val saved = LineupSlots.emptyLineup + mapOf(LineupSlot.STARTING_PITCHER to ace, LineupSlot.RELIEF_PITCHER to closer)
        mlb.publishLineup(MlbLineup(lineupId, MlbLineup.Leaderboard("all-star", "week-3"), saved))
        listOf(ace, closer).forEach(mlb::grantLineupCard)
        // The keys match the navigation arguments the view model reads, and idle() lets the
        // initial load complete.
        return container.createMlbComposeTeamScreenViewModel(
            SavedStateHandle(mapOf("mlb_fixtureSlug" to "week-3", "leaderboardSlug" to "all-star", "lineupId" to lineupId.toString())),
        ).also { idle() }
    }

    @Test
    fun loadsTheLineupAndPlayerListSearchesPlacesCardsTracksAndNavigates() = runBlocking {
        val viewModel = open()
        val content = viewModel.uiState as ComposeTeamState.Content
        // Each slot lists the cards that fit it.
        assertEquals(listOf(ace), content.playerList)
        // The saved lineup is loaded into playersByPosition, and nothing differs from it yet.
        assertEquals(ace, viewModel.playersByPosition.value[LineupSlot.STARTING_PITCHER])
        assertFalse(viewModel.hasUnsavedChanges())
        viewModel.selectPosition(LineupSlot.RELIEF_PITCHER)
        idle()
        assertEquals(listOf(closer), (viewModel.uiState as ComposeTeamState.Content).playerList)

        // The filter only applies after the looper advances 600 ms. The closer's name does not
        // match "ace", so the list is empty.
        viewModel.searchQuery.value = "ace"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(emptyList<LineupCard>(), (viewModel.uiState as ComposeTeamState.Content).playerList)

        // composing supplies a getter for the current search bar state and a recompose callback.
        // Switching slot and recomposing clears the query and renames the placeholder.
        composing(app, { viewModel.searchBarState() }) { state, recompose ->
            assertEquals("ace", state().query)
            viewModel.selectPosition(LineupSlot.OUTFIELDER)
            recompose()
            assertEquals("", state().query)
            assertEquals("Search a outfielder", state().placeholder)
        }

        viewModel.selectPosition(LineupSlot.STARTING_PITCHER)
        // Clearing the starting pitcher makes ace available again and makes the lineup differ from
        // the saved one.
        viewModel.onCardSelected(null)
        viewModel.selectPosition(LineupSlot.STARTING_PITCHER)
        assertEquals(listOf(ace), viewModel.availableCards())
        assertTrue(viewModel.hasUnsavedChanges())

        viewModel.isFirstFilterActive.value = true
        // saveFilterPreferences writes all three flags into the compose_team shared preferences.
        viewModel.saveFilterPreferences()
        val prefs = app.getSharedPreferences("compose_team", Context.MODE_PRIVATE)
        assertEquals(listOf(true, false, true), listOf("first_filter", "second_filter", "third_filter").map { prefs.getBoolean(it, false) })

        // onNextClick pushes submit_lineup and logs a tap whose JSON payload carries the lineup
        // id.
        val navController = NavHostController("compose")
        viewModel.onNextClick(AppState(navController))
        assertEquals("submit_lineup", navController.backStack.last())
        val event = container.analyticsSink.events.last()
        assertEquals("tap:NEXT_COMPOSE_LINEUP", event.name)
        assertTrue(event.json!!, event.json!!.contains("\"lineup_id\":\"$lineupId\""))
    }

    @Test
    fun aPlacedCardMovesToTheNextEmptySlotWrappingAround() {
        val viewModel = open()
        viewModel.selectPosition(LineupSlot.FLEX)
        // Each placement moves selectedPosition on to another empty slot: CORNER_INFIELDER after
        // FLEX, then MIDDLE_INFIELDER.
        viewModel.onCardSelected(card(1, PlayerPosition.OUTFIELD))
        assertEquals(LineupSlot.CORNER_INFIELDER, viewModel.selectedPosition.value)
        viewModel.onCardSelected(card(2, PlayerPosition.FIRST_BASE))
        assertEquals(LineupSlot.MIDDLE_INFIELDER, viewModel.selectedPosition.value)
        // The seven slots have indices 0 to 6, in declaration order.
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6), LineupSlot.values().map { it.index })
    }

    @Test
    fun aMissingCategoryWarnsOnceTooFewSlotsAreLeftAndValidationFollowsTheRules() = runBlocking {
        // The rules ask for three rookies. With only the two veteran pitchers placed, validation
        // starts as Incomplete.
        val viewModel = open(minRookies = 3)
        assertEquals(ComposeTeamValidationState.Incomplete, viewModel.validationState.first())
        viewModel.selectPosition(LineupSlot.CORNER_INFIELDER)
        viewModel.onCardSelected(card(1, PlayerPosition.FIRST_BASE, "rookie"))
        viewModel.onCardSelected(card(2, PlayerPosition.CATCHER))
        // Five slots filled, one rookie: the two more fit in the two empty slots.
                viewModel.onCardSelected(card(3, PlayerPosition.OUTFIELD))
        // After card 3 there are five slots filled, one rookie and two empty slots, so the two
        // missing rookies can still fit and no warning is given.
        assertNull(viewModel.remainingSlots.first())
        viewModel.onCardSelected(card(4, PlayerPosition.SHORTSTOP))
        // Card 4 is a veteran, which leaves one empty slot for two missing rookies, so the warning
        // names the requirement of 3 rookies.
        assertEquals(LineupRequirementWarning(3, "rookie"), viewModel.remainingSlots.first())
        viewModel.onCardSelected(card(5, PlayerPosition.OUTFIELD, "rookie"))
        // Card 5 fills the last slot, and validation becomes Complete(false).
        assertEquals(ComposeTeamValidationState.Complete(false), viewModel.validationState.first())
    }
}
