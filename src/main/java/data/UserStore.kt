/*
 * Caches the current user from the server in a read-only StateFlow and registers devices for push.
 * refresh ignores failures and keeps the last user; null means no user has been loaded yet.
 */
package data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import server.GameServer

/** The signed-in user, as the server last sent it. */
class UserStore(private val server: GameServer) {
    data class Picture(val url: String)

    data class User(val nickname: String, val picture: Picture?)

    /**
     * Only this class writes it; callers see it through currentUser.
     */
    private val user = MutableStateFlow<User?>(null)
    val currentUser: StateFlow<User?> = user

    /** Registers the device's push token for the app; active is left to the server when null. */
    suspend fun registerDevice(appId: String, token: String, active: Boolean?) {
        server.registerDevice(appId, token, active)
    }

    suspend fun refresh() {
        runCatching { server.currentUser() }.onSuccess {
            // A null pictureUrl gives a user with no Picture.
            user.value = User(it.nickname, it.pictureUrl?.let(::Picture))
        }
    }
}
