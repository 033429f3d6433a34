/*
 * Wraps the server's link request so that any thrown error becomes a failed Result instead.
 */
package actions

import server.GameServer

/** Asks the server for a one-time signed-in link to the given url. */
class GetEphemeralLinkAction(private val server: GameServer) {
    class Params(val url: String)

    suspend operator fun invoke(params: Params): Result<String> = runCatching { server.createEphemeralLink(params.url) }
}
