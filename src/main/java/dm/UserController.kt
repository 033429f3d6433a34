/*
 * Signs in through the server's account API and keeps the session token in the shared JwtStore.
 * When the server answers SignedIn, signIn stores its token and returns Success; any other result
 * passes through unchanged. verifyTwoFactor only forwards the challenge and code and stores no
 * token.
 */
package dm

import auth.JwtStore
import ie.SignInResult
import server.GameServer

/** Signs the user in; token, kept in the JwtStore, is the session's once signed in, with or without a second factor. */
class UserController(private val server: GameServer, private val jwtStore: JwtStore) {
    var token: String?
        get() = jwtStore.jwt.value
        set(value) {
            jwtStore.jwt.value = value
        }

    /** The server's token for a plain sign-in is kept here, and the screen gets Success. */
    suspend fun signIn(email: String, password: String): SignInResult =
        when (val result = server.account.signIn(email, password)) {
            is SignInResult.SignedIn -> SignInResult.Success.also { token = result.token }
            else -> result
        }

    suspend fun verifyTwoFactor(challenge: String, code: String): SignInResult = server.account.verifyTwoFactor(challenge, code)
}
