/*
 * Holds the notifications screen state for Compose, starting at Loading, and exposes the next card
 * swap fetch as a suspend call. No load runs here; observers of isLoading start one, and the
 * reload handler below resets the state and toggles that flag.
 */
package com.garvirio.app.android.nba.screens.notificationsScreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import nbaactions.GetNbaNextCardSwapAction
import cardswaps.NextCardSwap
import notifications.ComposeTeamState
import notifications.NotificationsService
import errorstates.ScreenErrorState

class NotificationsScreenViewModel(
    private val notificationsService: NotificationsService,
    private val getNbaNextCardSwapAction: GetNbaNextCardSwapAction
) : ViewModel() {

    val uiState: MutableState<ComposeTeamState> = mutableStateOf(ComposeTeamState.Loading)

    val isLoading = MutableStateFlow(false)

    val isRefreshing = MutableStateFlow(false)

    /**
     * The action takes Unit as input, and a successful result may still hold null.
     */
    suspend fun fetchNextCardSwap(): Result<NextCardSwap?> = getNbaNextCardSwapAction(Unit)

    val emptyState: ScreenErrorState = ScreenErrorState(
        onClickReload = {
            uiState.value = ComposeTeamState.Loading
            // Flipping the flag triggers a new load in observers
            isLoading.update { !it }
        }
    )
}
