/*
 * Tracks whether unread notifications exist, and fetches notifications or marks them read through
 * the server. refresh ignores server failures and keeps the last flag. fetchNotifications and
 * markNotificationsAsRead let the server's exceptions reach the caller.
 */
package data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import server.GameServer

/** Whether the user has unread notifications, as the server last sent them. */
class NotificationsController(private val server: GameServer) {
    val hasUnreadNotifications: MutableState<Boolean> = mutableStateOf(false)

    suspend fun refresh() {
        runCatching { server.notifications() }.onSuccess { notifications ->
            hasUnreadNotifications.value = notifications.any { !it.read }
        }
    }

    /** The unread notifications, then the read ones. */
    suspend fun fetchNotifications(): Pair<List<GameServer.Notification>, List<GameServer.Notification>> =
        server.notifications().partition { !it.read }

    suspend fun markNotificationsAsRead() {
        server.markNotificationsRead()
        // Cleared only after the server call returns, so a call that throws leaves the flag as it
        // was.
        hasUnreadNotifications.value = false
    }
}
