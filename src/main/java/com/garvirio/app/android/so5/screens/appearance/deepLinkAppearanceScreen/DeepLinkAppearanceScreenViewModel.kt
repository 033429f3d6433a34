/*
 * Loads one SO5 appearance named by the so5_appearanceId argument and publishes it as Compose
 * state, starting at Loading. loadAppearanceAndPastPerformancesAsync runs the action, maps the
 * appearance and its projection into an AppearanceFlow and sets Loaded, or sets Error on failure.
 * Each Loaded flow carries a read-only view of isLoading and a callback that loads again with past
 * performances, replacing the state it came from. The reload handler in emptyState restarts a load
 * without past performances.
 */
package com.garvirio.app.android.so5.screens.appearance.deepLinkAppearanceScreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screenshots.DeviceScreenshotDetector
import analytics.AnalyticsController
import so5actions.GetSo5AppearanceAndPastPerformancesForPlayerAction
import ni.CoroutineRunner
import errorstates.ScreenErrorState
import appearanceflows.AppearanceFlow
import appearancemappers.createAppearance

class DeepLinkAppearanceScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsController: AnalyticsController,
    private val getSo5AppearanceAndPastPerformancesForPlayerAction: GetSo5AppearanceAndPastPerformancesForPlayerAction,
    private val deviceScreenshotDetector: DeviceScreenshotDetector,
) : ViewModel() {

    val uiState: MutableState<AppearanceState> = mutableStateOf(AppearanceState.Loading)

    val emptyState = ScreenErrorState(
        onClickReload = {
            uiState.value = AppearanceState.Loading
            viewModelScope.launch { loadAppearanceAndPastPerformancesAsync() }
        }
    )

    /**
     * Stays private and mutable here; the screen sees it only through asStateFlow inside each
     * Loaded flow.
     */
    private val isLoading = MutableStateFlow(false)

    private val appearanceId = savedStateHandle.get<String>("so5_appearanceId")

    suspend fun loadAppearanceAndPastPerformancesAsync(withPastPerformances: Boolean = false) {
        // With no appearance id it returns at once and the state is left unchanged.
        val appearanceId = appearanceId ?: return
        CoroutineRunner.run {
            getSo5AppearanceAndPastPerformancesForPlayerAction(
                appearanceId,
                withPastPerformances,
            )
        }.run {
            if (isSuccess) {
                // Destructures the success value into the appearance and the projection passed to
                // createAppearance.
                val (appearance, projection) = getOrThrow()
                uiState.value = AppearanceState.Loaded(
                    AppearanceFlow(
                        appearance.createAppearance(
                            analyticsController = analyticsController,
                            projection = projection,
                        ),
                        isLoading.asStateFlow(),
                        {
                            // Loads again with past performances, showing the loading flag while
                            // it runs; on success a new Loaded state replaces the current one.
                            viewModelScope.launch {
                                isLoading.value = true
                                loadAppearanceAndPastPerformancesAsync(withPastPerformances = true)
                                // Cleared only after the nested load returns, because that call
                                // suspends until done; if it fails, the state has already become
                                // Error.
                                isLoading.value = false
                            }
                        },
                    )
                )
            } else {
                // Replaces any earlier Loaded state, including one whose callback started this
                // load.
                uiState.value = AppearanceState.Error
            }
        }
    }
}
