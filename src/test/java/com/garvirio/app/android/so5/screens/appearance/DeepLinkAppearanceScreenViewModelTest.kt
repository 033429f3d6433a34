/*
 * Checks the deep-link appearance view model. Loading fails before the user signs in and the
 * appearance is published. The empty state's reload then retries and merges the appearance with
 * its projection, leaving past performances empty. Calling loadPastPerformances on the loaded flow
 * fills them in afterwards.
 */
package com.garvirio.app.android.so5.screens.appearance

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.getAppContainer
import appearancemappers.PlayerAppearance
import com.garvirio.app.android.so5.screens.appearance.deepLinkAppearanceScreen.AppearanceState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GameServer
import so5models.So5Appearance
import so5models.So5Projection

@RunWith(RobolectricTestRunner::class)
class DeepLinkAppearanceScreenViewModelTest {
    private val container = RuntimeEnvironment.getApplication().getAppContainer()
    private val server = container.gameServer

    @Test
    fun loadsTheAppearanceThenItsPastPerformancesAndRetriesAfterAnError() = runBlocking {
        val viewModel = container.createDeepLinkAppearanceScreenViewModel(SavedStateHandle(mapOf("so5_appearanceId" to "a1")))
        viewModel.loadAppearanceAndPastPerformancesAsync()
        // The Error is visible straight after the call, without flushing the looper.
        assertEquals(AppearanceState.Error, viewModel.uiState.value)

        server.signIn(GameServer.User("ada", null))
        server.publishSo5Appearance(So5Appearance("a1", "Ada", 61.5, listOf(40.0, 72.0)), So5Projection(55.0))
        // Publishing after the failure lets onClickReload take the same view model to Loaded.
        viewModel.emptyState.onClickReload()
        shadowOf(Looper.getMainLooper()).idle()
        val flow = (viewModel.uiState.value as AppearanceState.Loaded).appearanceFlow
        // The projection's 55.0 is merged into the appearance. The published past performances are
        // held back as an empty list until they are requested.
        assertEquals(PlayerAppearance("a1", "Ada", 61.5, 55.0, emptyList()), flow.appearance)

        flow.loadPastPerformances()
        shadowOf(Looper.getMainLooper()).idle()
        // The loaded state is read again because loadPastPerformances replaces the appearance
        // inside it.
        assertEquals(listOf(40.0, 72.0), (viewModel.uiState.value as AppearanceState.Loaded).appearanceFlow.appearance.pastPerformances)
    }
}
