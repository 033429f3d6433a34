/*
 * Exercises the lineup and edit-lineup view models against the in-process game server. publish()
 * signs in and stores one lineup, optionally locked, and editScreen() builds an edit view model
 * from route arguments and loads it. Assertions cover the load and retry states, the flag toggle,
 * edit navigation, the three delete outcomes with their bottom-sheet states, and sharing through a
 * chooser intent. Analytics are read back from the container's sink.
 */
package com.garvirio.app.android.so5.screens.lineup

import android.os.Looper
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import app.di.getAppContainer
import com.garvirio.app.android.R
import com.garvirio.app.android.shared.ui.AppState
import com.garvirio.app.android.so5.screens.lineup.editLineupScreen.BottomSheetState
import com.garvirio.app.android.so5.screens.lineup.editLineupScreen.LineupViewState
import com.garvirio.app.android.so5.screens.lineup.lineupScreen.LineupScreenState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GameServer
import so5models.So5Leaderboard
import so5models.So5Lineup
import uimessage.UiMessage

@RunWith(RobolectricTestRunner::class)
class LineupScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val container = app.getAppContainer()
    private val server = container.gameServer
    /**
     * The leaderboard's last field, "classic", becomes the first path segment of the edit route
     * checked below.
     */
    private val lineup = So5Lineup(
        "l1",
        So5Lineup.Fixture("f1", "gw-1", "Game Week 1"),
        So5Leaderboard("weekly", "Weekly", So5Leaderboard.Rarity.RARE, "classic"),
        So5Lineup.League("champions", So5Leaderboard.Rarity.LIMITED),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * locked = true makes the server refuse deletion with its own message.
     */
    private fun publish(locked: Boolean = false) {
        server.signIn(GameServer.User("ada", null))
        server.publishSo5Lineup(lineup, locked)
    }

    /**
     * lineupId defaults to "l1"; passing null builds a screen that takes the id from the lineup it
     * shows.
     */
    private fun editScreen(lineupId: String? = "l1") = container.createEditLineupScreenViewModel(
        SavedStateHandle(mapOf("fixtureId" to "f1", "lineupId" to lineupId, "gameWeekType" to "live")),
    ).also {
        it.refreshLineup()
        idle()
    }

    /**
     * Before publish() nobody is signed in, so the first load errors, yet the list background
     * already follows the route's common rarity. Reloading through the list state after publishing
     * gives Loaded with false as its second value.
     */
    @Test
    fun lineupScreenLoadsTheLineupAndItsErrorStateRetries() = runBlocking<Unit> {
        val viewModel = container.createLineupScreenViewModel(
            SavedStateHandle(mapOf("so5_lineupId" to "l1", "fromLineupRankings" to "TRUE", "leaderboardRarity" to "common")),
        )
        viewModel.loadLineupAsync(forceRefresh = false)
        assertEquals(LineupScreenState.Error, viewModel.lineupState.value)
        assertEquals(R.color.rarity_common, viewModel.lineupListState.backgroundResId)

        publish()
        viewModel.lineupListState.reload()
        idle()
        assertEquals(LineupScreenState.Loaded(lineup, false), viewModel.lineupState.value)
    }

    @Test
    fun editLineupLoadsSetsItsFlagTracksTheEditTapAndNavigates() {
        publish()
        val viewModel = editScreen()
        assertEquals(LineupViewState.Loaded(lineup), viewModel.getState())
        viewModel.setFlag(true)
        assertTrue((viewModel.getState() as LineupViewState.Loaded).flag)

        val navController = NavHostController("home")
        // The route is built as edit_lineup/format/fixture id/lineup id, which gives
        // "edit_lineup/classic/f1/l1", and the tap event carries the game week slug.
        viewModel.trackEditLineupTap(AppState(navController))
        assertEquals("edit_lineup/classic/f1/l1", navController.backStack.last())
        val event = container.analyticsSink.events.last()
        assertEquals("tap:EDIT_LINEUP", event.name)
        assertTrue(event.json!!, event.json!!.contains("\"slug\":\"gw-1\"") && event.json!!.contains("\"division\":2"))
    }

    @Test
    fun deleteLineupEndsDeletedRefusedWithTheServersMessageOrUnknown() {
        publish(locked = true)
        val refused = editScreen()
        // A locked lineup ends in Error, with the server's text passed through unchanged.
        refused.deleteLineup()
        idle()
        assertEquals(
            BottomSheetState.Error(UiMessage.Text("This lineup is locked: its game week has started")),
            (refused.getState() as LineupViewState.Loaded).bottomSheetState,
        )

        publish()
        val deleted = editScreen()
        deleted.deleteLineup()
        idle()
        assertEquals(BottomSheetState.Deleted, (deleted.getState() as LineupViewState.Loaded).bottomSheetState)
        // After a successful delete, the server lookup throws, so the lineup is gone.
        assertFalse(runCatching { server.so5Lineup("l1") }.isSuccess)

        // Deleted a second time: the server no longer knows it.
        deleted.deleteLineup()
        idle()
        assertEquals(
            BottomSheetState.Error(UiMessage.StringResource(R.string.delete_lineup_unknown_error)),
            (deleted.getState() as LineupViewState.Loaded).bottomSheetState,
        )
        // The delete tap is tracked on every call whatever the outcome: one refused call plus two
        // on the deleted screen make 3.
        assertEquals(3, container.analyticsSink.events.count { it.name == "tap:DELETE_LINEUP" })

        // Opened without a lineup id, the screen deletes the lineup that it shows.
        publish()
        // setState supplies the shown lineup, and the delete then uses that lineup's id.
        val withoutId = editScreen(lineupId = null).apply { setState(LineupViewState.Loaded(lineup)) }
        withoutId.deleteLineup()
        idle()
        assertEquals(BottomSheetState.Deleted, (withoutId.getState() as LineupViewState.Loaded).bottomSheetState)
    }

    @Test
    fun shareTracksTheShareAndCallsOnFailureWhenTheViewCannotBeCaptured() {
        publish()
        val viewModel = editScreen()
        var failures = 0
        // A laid-out view of 20 by 10 can be captured, so sharing starts a chooser activity and
        // records ShareLineup without calling onFailure.
        val view = View(app).apply { layout(0, 0, 20, 10) }
        viewModel.onTapShareButton("Champions", app, view) { failures++ }
        idle()
        assertEquals(0, failures)
        assertEquals("android.intent.action.CHOOSER", shadowOf(app).nextStartedActivity.action)
        assertEquals("event:ShareLineup", container.analyticsSink.events.last().name)

        // A fresh View that was never laid out has zero size, so the capture fails and onFailure
        // runs exactly once.
        viewModel.onTapShareButton("Champions", app, View(app)) { failures++ }
        idle()
        assertEquals(1, failures)
    }
}
