/*
 * States of the so5 notifications screen. Loaded keeps the unread and read notifications in
 * mutable lists, so they can change in place without a new state.
 */
package com.garvirio.app.android.so5.screens.notificationsScreen

import server.GameServer

sealed class NotificationsScreenState {
    object Loading : NotificationsScreenState()

    /** The unread notifications, then the read ones. */
    data class Loaded(
        val unread: MutableList<GameServer.Notification>,
        val read: MutableList<GameServer.Notification>,
    ) : NotificationsScreenState()

    object Error : NotificationsScreenState()
}
