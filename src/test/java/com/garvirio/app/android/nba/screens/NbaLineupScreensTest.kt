/*
 * Checks the compose-team, lineup and edit-lineup view models of this package against the
 * container's server. They use one tournament and a five-entry lineup whose first entry is filled.
 * publish() signs in, then publishes the tournament before the lineup, optionally locked.
 * compose() and edit() build view models from navigation arguments and flush the looper. Card
 * selection is followed from the player list view model into the lineup drawer view model. A card
 * already in another lineup records a conflict instead of being placed. The remaining tests load
 * with and without published data, retry, track taps, share and delete.
 */
package com.garvirio.app.android.nba.screens

import android.os.Looper
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import app.di.getAppContainer
import com.garvirio.app.android.R
import com.garvirio.app.android.dto.nba.models.ComposeLineup
import com.garvirio.app.android.dto.nba.models.ComposeLineupCardData
import com.garvirio.app.android.dto.nba.models.NbaTournament
import com.garvirio.app.android.nba.screens.composeTeamScreen.ComposeTeamState
import com.garvirio.app.android.nba.screens.lineup.editLineupScreen.DeleteStatus
import com.garvirio.app.android.nba.screens.lineup.editLineupScreen.ScreenState
import com.garvirio.app.android.nba.screens.lineup.lineupScreen.LineupState
import com.garvirio.app.android.shared.ui.AppState
import conflict.LineupConflictData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GameServer
import uimessage.UiMessage
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class NbaLineupScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val container = app.getAppContainer()
    private val nba = container.gameServer.nba
    private val tournament = NbaTournament("rookies", "week-9", NbaTournament.Card("rookies-card", "Rookies"))
    private val starter = ComposeLineupCardData("c1", "Ada")
    /**
     * null entries are empty slots, so the list gives five slots with only starter placed.
     */
    private val lineup = ComposeLineup(UUID.randomUUID(), "My five", tournament, listOf(starter, null, null, null, null))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun publish(locked: Boolean = false) {
        container.gameServer.signIn(GameServer.User("ada", null))
        nba.publishTournament(tournament)
        nba.publishLineup(lineup, locked)
    }

    /**
     * lineupId may be null, which leaves the saved-state value null for a fresh compose.
     */
    private fun compose(lineupId: String?) = container.createNbaComposeTeamScreenViewModel(
        SavedStateHandle(mapOf("fixtureSlug" to "week-9", "leaderboardSlug" to "rookies", "lineupId" to lineupId)),
    ).also { idle() }

    private fun edit() = container.createNbaEditLineupScreenViewModel(
        SavedStateHandle(mapOf("fixtureSlug" to "week-9", "lineupId" to lineup.id.toString(), "leaderboardSlug" to "rookies")),
    ).also {
        it.loadLineup()
        idle()
    }

    @Test
    fun composeLoadsTheLineupAndSelectsCardsOrRecordsAConflict() {
        publish()
        val viewModel = compose(lineup.id.toString())
        assertEquals(ComposeTeamState.Loaded(tournament), viewModel.getScreenState())
        assertEquals(lineup.cards, viewModel.lineupDrawerViewModel.cards.value)
        assertFalse(viewModel.hasUnsavedChanges())

        // A card tied to another lineup is not placed. The state records a conflict naming that
        // lineup, and the lineup still counts as unchanged.
        val taken = ComposeLineupCardData("c2", "Bo", ComposeLineupCardData.OtherLineup("Other five"))
        viewModel.playerListViewModel.onSelectCard(taken)
        assertEquals(LineupConflictData("Other five", taken), (viewModel.getScreenState() as ComposeTeamState.Loaded).lineupConflict)
        assertFalse(viewModel.hasUnsavedChanges())

        // The same query is put in both the state and the search field, so the test can show that
        // placing a card clears both.
        viewModel.setScreenState(ComposeTeamState.Loaded(tournament, query = "Cy"))
        viewModel.playerListViewModel.searchQuery.value = "Cy"
        val free = ComposeLineupCardData("c3", "Cy")
        viewModel.playerListViewModel.onSelectCard(free)
        // The free card takes the first entry, where starter was.
        assertEquals(listOf(free, null, null, null, null), viewModel.lineupDrawerViewModel.cards.value)
        // After a placement the Loaded state is back to its defaults, without the query.
        assertEquals(ComposeTeamState.Loaded(tournament), viewModel.getScreenState())
        assertEquals("", viewModel.playerListViewModel.searchQuery.value)
        assertTrue(viewModel.hasUnsavedChanges())

        viewModel.setTournamentInfoDrawerVisibility(true)
        assertTrue((viewModel.getScreenState() as ComposeTeamState.Loaded).showTournamentInfoDrawer)
    }

    @Test
    fun aFreshComposeLoadsTheFixturesLeaderboardOrIsIdle() {
        publish()
        // With no lineup id, the screen loads the fixture's leaderboard with default fields. An id
        // the server does not know leaves it Idle.
        assertEquals(ComposeTeamState.Loaded(tournament, "", false, null), compose(null).getScreenState())
        assertEquals(ComposeTeamState.Idle, compose(UUID.randomUUID().toString()).getScreenState())
    }

    @Test
    fun lineupScreenReloadsTheLineupOrFails() {
        // Before publish the reload ends in Error, and after publish it loads the lineup with the
        // flag true.
        val viewModel = container.createNbaLineupScreenViewModel(SavedStateHandle(mapOf("nba_lineupId" to lineup.id.toString())))
        viewModel.reload()
        idle()
        assertEquals(LineupState.Error, viewModel.getUiState())
        publish()
        viewModel.reload()
        idle()
        assertEquals(LineupState.Loaded(lineup, true), viewModel.getUiState())
    }

    @Test
    fun editLineupLoadsRetriesTracksTheEditTapSharesAndSetsLoading() {
        val viewModel = edit()
        assertEquals(ScreenState.Error, viewModel.getState())
        publish()
        // leftButton.reload retries the load once the lineup is published.
        viewModel.leftButton.reload()
        idle()
        assertEquals(ScreenState.Loaded(lineup), viewModel.getState())
        // setLoading only updates the Loaded state's isLoading flag.
        viewModel.setLoading(true)
        assertTrue((viewModel.getState() as ScreenState.Loaded).isLoading)

        val navController = NavHostController("home")
        viewModel.onEditLineupTapped(AppState(navController))
        // The route is built as edit_lineup/leaderboard/fixture/id from the saved-state arguments.
        assertEquals("edit_lineup/rookies/week-9/${lineup.id}", navController.backStack.last())
        assertEquals("tap:EDIT_LINEUP", container.analyticsSink.events.last().name)

        // The view is laid out at 10 by 10 so it has a size. Sharing opens a chooser and logs
        // ShareLineup.
        viewModel.onTapShareButton(app, View(app).apply { layout(0, 0, 10, 10) }) {}
        idle()
        assertEquals("android.intent.action.CHOOSER", shadowOf(app).nextStartedActivity.action)
        assertEquals("event:ShareLineup", container.analyticsSink.events.last().name)
    }

    @Test
    fun deleteIsRefusedWithTheServersMessageThenDeletedThenUnknown() {
        publish(locked = true)
        val refused = edit()
        refused.deleteLineup()
        idle()
        // The locked lineup's refusal reaches deleteStatus as the server's text.
        assertEquals(DeleteStatus.Error(UiMessage.Text("This lineup is locked: its game week has started")), (refused.getState() as ScreenState.Loaded).deleteStatus)

        publish()
        val viewModel = edit()
        viewModel.deleteLineup()
        idle()
        assertEquals(DeleteStatus.Deleted, (viewModel.getState() as ScreenState.Loaded).deleteStatus)
        // A second delete of the same lineup finds nothing to delete and gives the unknown-error
        // string resource.
        viewModel.deleteLineup()
        idle()
        assertEquals(DeleteStatus.Error(UiMessage.StringResource(R.string.delete_lineup_unknown_error)), (viewModel.getState() as ScreenState.Loaded).deleteStatus)
        // Every deleteLineup call logs a tap, whether it succeeds or fails, so three calls give
        // three events.
        assertEquals(3, container.analyticsSink.events.count { it.name == "tap:DELETE_LINEUP" })
    }
}
