/*
 * Keeps notification screen state in Compose state that starts as Loading, along with two flags.
 * It also exposes the next card swap fetch as a suspend call. reload puts the state back to
 * Loading, and the list error state calls reload.
 */
package com.garvirio.app.android.mlb.screens.notificationsScreen

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import ej.ComposeTeamState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import notifications.NotificationsService
import qe.GetMlbNextCardSwapAction
import zj.ScreenErrorState

class NotificationsScreenViewModel(
    val notificationsService: NotificationsService,
    val nextCardSwapAction: GetMlbNextCardSwapAction
) : ViewModel() {
    val notificationsState = mutableStateOf<ComposeTeamState<NotificationsState>>(ComposeTeamState.Loading)
    val loadingFlag = MutableStateFlow(false)
    val refreshingFlag = MutableStateFlow(false)

    val listState = ScreenErrorState(
        reload = ::reload
    )

    suspend fun loadNextCardSwap() = nextCardSwapAction.execute(Unit)

    fun reload() {
        notificationsState.value = ComposeTeamState.Loading
        // Toggling makes each call a new value, since a StateFlow ignores a value equal to its
        // current one.
        loadingFlag.update { !it }
    }
}
