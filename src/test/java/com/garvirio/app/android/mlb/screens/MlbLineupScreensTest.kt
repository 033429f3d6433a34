/*
 * Covers the lineup, edit-lineup and notifications view models of this package against the
 * container's server. publish() signs in and publishes one empty lineup, optionally locked. edit()
 * builds the edit view model from navigation arguments and loads it. Most tests read state before
 * publishing to reach the error path, then publish and retry through the view model's own reload
 * or retry action. Deletion is checked in four cases: a locked lineup, a normal one, a second
 * delete of the same id, and a screen with no lineup id that deletes the lineup held in its Loaded
 * state.
 */
package com.garvirio.app.android.mlb.screens

import android.os.Looper
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import app.di.getAppContainer
import com.garvirio.app.android.R
import com.garvirio.app.android.dto.mlb.models.MlbLineup
import com.garvirio.app.android.mlb.screens.lineup.editLineupScreen.DeleteLineupScreenState
import com.garvirio.app.android.mlb.screens.lineup.editLineupScreen.EditLineupScreenState
import com.garvirio.app.android.mlb.screens.lineup.editLineupScreen.EditLineupScreenViewModel
import com.garvirio.app.android.mlb.screens.lineup.lineupScreen.LineupUiState
import com.garvirio.app.android.shared.ui.AppState
import ej.ComposeTeamState
import lineup.LineupSlots
import org.junit.Assert.assertEquals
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
class MlbLineupScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val container = app.getAppContainer()
    private val mlb = container.gameServer.mlb
    /**
     * The id is random per test instance and appears both in the navigation arguments and in the
     * expected route.
     */
    private val lineup = MlbLineup(UUID.randomUUID(), MlbLineup.Leaderboard("all-star", "week-3"), LineupSlots.emptyLineup)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A locked lineup makes the server refuse deletion with its own message.
     */
    private fun publish(locked: Boolean = false) {
        container.gameServer.signIn(GameServer.User("ada", null))
        mlb.publishLineup(lineup, locked)
    }

    /**
     * The leaderboardRarity "unique" shows up capitalised as "Unique" on the reload error state.
     */
    private fun edit() = container.createMlbEditLineupScreenViewModel(
        SavedStateHandle(mapOf("fixtureSlug" to "week-3", "lineupId" to lineup.id.toString(), "leaderboardSlug" to "all-star", "leaderboardRarity" to "unique")),
    ).also {
        it.loadLineup()
        idle()
    }

    /**
     * Valid only once the state is Loaded, because the cast throws ClassCastException otherwise.
     */
    private fun EditLineupScreenViewModel.deleteState() = (currentState() as EditLineupScreenState.Loaded).deleteState

    @Test
    fun lineupScreenLoadsTheLineupAndReloadRetries() {
        // Nothing is published yet, so the first reload ends in Error. After publish(), the same
        // view model loads with hideShowMoreButton true.
        val viewModel = container.createMlbLineupScreenViewModel(SavedStateHandle(mapOf("mlb_lineupId" to lineup.id.toString())))
        viewModel.reload()
        idle()
        assertEquals(LineupUiState.Error, viewModel.getUiState())
        publish()
        viewModel.reload()
        idle()
        assertEquals(LineupUiState.Loaded(lineup, hideShowMoreButton = true), viewModel.getUiState())
    }

    @Test
    fun editLineupLoadsReloadsTracksTheEditTapSharesAndShowsPlayerDetails() {
        val viewModel = edit()
        // Before publish, loadLineup leaves the screen in Error, and the error state's retryAction
        // loads again.
        assertEquals(EditLineupScreenState.Error, viewModel.currentState())
        assertEquals("Unique", viewModel.reloadErrorState.reactionRarity)
        publish()
        viewModel.reloadErrorState.retryAction()
        idle()
        assertEquals(EditLineupScreenState.Loaded(lineup), viewModel.currentState())
        viewModel.setPlayerDetailsShown(true)
        assertTrue((viewModel.currentState() as EditLineupScreenState.Loaded).isPlayerDetailsShown)

        val navController = NavHostController("home")
        viewModel.onEditLineupTapped(AppState(navController))
        // The route is built as edit_lineup/leaderboard/fixture/id from the saved-state arguments.
        assertEquals("edit_lineup/all-star/week-3/${lineup.id}", navController.backStack.last())
        val event = container.analyticsSink.events.last()
        assertEquals("tap:EDIT_LINEUP", event.name)
        assertTrue(event.json!!, event.json!!.contains("\"slug\":\"all-star\""))

        // The view is laid out at 10 by 10 so it has a non-zero size. Sharing starts a chooser
        // intent and logs ShareLineup.
        viewModel.onTapShareButton(app, View(app).apply { layout(0, 0, 10, 10) }) {}
        idle()
        assertEquals("android.intent.action.CHOOSER", shadowOf(app).nextStartedActivity.action)
        assertEquals("event:ShareLineup", container.analyticsSink.events.last().name)
    }

    @Test
    fun deleteEndsInTheServersErrorThenDeletedThenFailure() {
        publish(locked = true)
        val refused = edit()
        refused.deleteLineup()
        idle()
        // The server's refusal text reaches the state unchanged, as UiMessage.Text.
        assertEquals(DeleteLineupScreenState.Error(UiMessage.Text("This lineup is locked: its game week has started")), refused.deleteState())

        publish()
        val viewModel = edit()
        viewModel.deleteLineup()
        idle()
        assertEquals(DeleteLineupScreenState.Deleted, viewModel.deleteState())
        // Deleting a lineup that is already gone gives the unknown-error string resource, not
        // server text.
        viewModel.deleteLineup()
        idle()
        assertEquals(DeleteLineupScreenState.Error(UiMessage.StringResource(R.string.delete_lineup_unknown_error)), viewModel.deleteState())
        // Every deleteLineup call logs the tap, including the refused and failed ones, so three
        // calls give three events.
        assertEquals(3, container.analyticsSink.events.count { it.name == "tap:DELETE_LINEUP" })

        // Opened without a lineup id, the screen deletes the lineup that it shows.
        publish()
        // An empty SavedStateHandle gives no id to load, so setState supplies the Loaded lineup
        // that deletion then falls back to.
        val withoutId = container.createMlbEditLineupScreenViewModel(SavedStateHandle()).apply { setState(EditLineupScreenState.Loaded(lineup)) }
        withoutId.deleteLineup()
        idle()
        assertEquals(DeleteLineupScreenState.Deleted, withoutId.deleteState())
    }

    @Test
    fun notificationsReloadSetsLoadingAndFlipsTheLoadingFlag() {
        val viewModel = container.createMlbNotificationsScreenViewModel()
        viewModel.listState.reload()
        // listState.reload sets Loading and raises loadingFlag right away, before any idle, and
        // the view model's reload() lowers the flag again.
        assertEquals(ComposeTeamState.Loading, viewModel.notificationsState.value)
        assertTrue(viewModel.loadingFlag.value)
        viewModel.reload()
        assertEquals(false, viewModel.loadingFlag.value)
    }
}
