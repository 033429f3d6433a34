/*
 * NBA compose actions that call the game server and repack its answer into small response holders.
 * Unlike the MLB actions, nothing here uses runCatching, so server exceptions propagate to the
 * caller.
 */
package actions

import com.garvirio.app.android.dto.nba.models.ComposeLineup
import com.garvirio.app.android.dto.nba.models.NbaTournament
import server.GameServer

class ComposeNbaLineupsForLeaderboardAction(private val server: GameServer) {
    class Response(val lineups: List<ComposeLineup>, val tournament: NbaTournament)

    suspend fun execute(leaderboardsSlug: String, detailedLeaderboardSlug: String): Response {
        /**
         * The server's result destructures with the tournament first and the lineups second;
         * Response takes them in the opposite order.
         */
        val (tournament, lineups) = server.nba.composeLineups(leaderboardsSlug, detailedLeaderboardSlug)
        return Response(lineups, tournament)
    }
}

class DetailedNbaLeaderboardsForFixtureAction(private val server: GameServer) {
    /** The fixture's leaderboards, as the compose screen lists them. */
    class Response(val tournaments: List<NbaTournament>)

    suspend fun execute(fixtureSlug: String): Response = Response(server.nba.tournaments(fixtureSlug))
}
