/*
 * Keeps the session token in a state flow that observers can collect.
 */
package auth

import kotlinx.coroutines.flow.MutableStateFlow

/** The signed-in user's token; null while signed out. */
class JwtStore {
    val jwt = MutableStateFlow<String?>(null)
}
