package dm

import auth.JwtStore
import ie.SignInResult
import server.GameServer

/** Signs the user in; token, kept in the JwtStore, is the session's once signed in through a second factor. */
class UserController(private val server: GameServer, private val jwtStore: JwtStore) {
    var token: String?
        get() = jwtStore.jwt.value
        set(value) {
            jwtStore.jwt.value = value
        }

    suspend fun signIn(email: String, password: String): SignInResult = server.account.signIn(email, password)

    suspend fun verifyTwoFactor(challenge: String, code: String): SignInResult = server.account.verifyTwoFactor(challenge, code)
}
