/*
 * Checks the training center view model. reload() fetches the leaderboard named by the route's
 * leaderboardSlug from the in-process game server, and updateLeaderboardFlags changes only a
 * loaded state.
 */
package com.garvirio.app.android.so5.screens.trainingCenterScreen

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.getAppContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GameServer
import so5models.So5Leaderboard

@RunWith(RobolectricTestRunner::class)
class TrainingCenterScreenViewModelTest {
    private val container = RuntimeEnvironment.getApplication().getAppContainer()
    private val server = container.gameServer
    private val leaderboard = So5Leaderboard("training", "Training", So5Leaderboard.Rarity.COMMON, "training")

    /**
     * Reloads and drains the main looper in one step, returning the same view model so calls can
     * be chained.
     */
    private fun TrainingCenterScreenViewModel.reloaded() = also {
        reload()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reloadLoadsTheUpcomingLeaderboardAndFlagsChangeOnlyALoadedState() {
        val viewModel = container.createTrainingCenterScreenViewModel(SavedStateHandle(mapOf("leaderboardSlug" to "training")))
        viewModel.reloaded()
        // A failed load, with nobody signed in, leaves the state Idle, and a flag update on it
        // then changes nothing.
        assertEquals(TrainingCenterScreenState.Idle, viewModel.getState())
        viewModel.updateLeaderboardFlags(true, null)
        assertEquals(TrainingCenterScreenState.Idle, viewModel.getState())

        server.signIn(GameServer.User("ada", null))
        server.publishSo5Leaderboard(leaderboard)
        // Retrying through screenErrorState after sign-in loads the leaderboard with the flag
        // false. The update then sets the second value to true and keeps the third null.
        viewModel.screenErrorState.reload()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TrainingCenterScreenState.Loaded(leaderboard, false, null), viewModel.getState())
        viewModel.updateLeaderboardFlags(true, null)
        assertEquals(TrainingCenterScreenState.Loaded(leaderboard, true, null), viewModel.getState())
    }

    @Test
    fun withoutASlugNothingLoads() {
        server.signIn(GameServer.User("ada", null))
        server.publishSo5Leaderboard(leaderboard)
        // Without a slug nothing is requested, so the state stays Idle even though a leaderboard
        // is published.
        val viewModel = container.createTrainingCenterScreenViewModel(SavedStateHandle()).reloaded()
        assertEquals(TrainingCenterScreenState.Idle, viewModel.getState())
    }
}
