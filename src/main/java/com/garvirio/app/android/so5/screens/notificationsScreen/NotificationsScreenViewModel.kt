/*
 * Backs the notifications screen and starts loading as soon as the view model is created. A
 * successful fetch yields a pair that becomes a Loaded state with two mutable lists; any failure
 * becomes Error. Notifications are marked as read only after a successful fetch. reload resets the
 * state to Loading and fetches again, and notificationsListState calls it.
 */
package com.garvirio.app.android.so5.screens.notificationsScreen

import analytics.AnalyticsController
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import components.ScreenErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import data.NotificationsController
import ni.CoroutineRunner

internal class NotificationsScreenViewModel(
    val analyticsController: AnalyticsController,
    private val notificationsController: NotificationsController,
) : ViewModel() {
    val notificationsState = mutableStateOf<NotificationsScreenState>(NotificationsScreenState.Loading)
    val isLoading = MutableStateFlow<Boolean>(false)

    val notificationsListState = ScreenErrorState(reload = ::reload)

    init {
        viewModelScope.launch { loadNotifications() }
    }

    private suspend fun loadNotifications() {
        CoroutineRunner.run {
            notificationsController.fetchNotifications()
        }.onSuccess {
            // The pair's first and second collections are copied into new mutable lists, in that
            // order.
            notificationsState.value = NotificationsScreenState.Loaded(it.first.toMutableList(), it.second.toMutableList())
            // Launched as a separate coroutine, so the Loaded state is set without waiting for the
            // mark-as-read call to finish.
            viewModelScope.launch { notificationsController.markNotificationsAsRead() }
        }.onFailure { notificationsState.value = NotificationsScreenState.Error }
    }

    private fun reload() {
        notificationsState.value = NotificationsScreenState.Loading

        viewModelScope.launch { loadNotifications() }
    }
}
