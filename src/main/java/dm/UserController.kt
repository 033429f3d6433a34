package dm

import ie.SignInResult
import server.GameServer

/** Signs the user in; token is the session's once signed in through a second factor. */
class UserController(private val server: GameServer) {
    var token: String? = null

    suspend fun signIn(email: String, password: String): SignInResult = server.account.signIn(email, password)

    suspend fun verifyTwoFactor(challenge: String, code: String): SignInResult = server.account.verifyTwoFactor(challenge, code)
}
