/*
 * Small MLB actions that pass their parameters to the game server's mlb calls. Each wraps the
 * outcome in a Result through runCatching, so a thrown error reaches the caller as a failure.
 * String ids are parsed into UUIDs first, and deletion also maps the server's answer onto
 * DeleteLineupResult.
 */
package actions

import cards.LineupCard
import com.apollographql.apollo.api.Optional
import com.garvirio.app.android.dto.mlb.models.MlbComposeScreenData
import com.garvirio.app.android.dto.mlb.models.MlbLineup
import java.util.UUID
import lineup.LineupSlot
import results.DeleteLineupResult
import server.GameServer

class GetMlbComposeTeamScreenDataAction(private val server: GameServer) {
    class Params(val fixtureSlug: String, val leaderboardSlug: String, val lineupId: UUID?)

    suspend fun execute(params: Params): Result<MlbComposeScreenData> =
        runCatching { server.mlb.composeScreenData(params.fixtureSlug, params.leaderboardSlug, params.lineupId) }
}

class GetMlbComposeLineupPlayerListDataAction(private val server: GameServer) {
    /** slot: the lineup slot the list fills; after: the last card of the previous page, Absent for the first page. */
    class Params(val query: String, val slot: LineupSlot, val after: Optional<String?>)

    suspend fun execute(params: Params): Result<List<LineupCard>> =
        runCatching { server.mlb.playerList(params.query, params.slot, params.after.getOrNull()) }
}

/** Fetches what the tournament info sheet shows. */
class GetMlbTournamentInfoAction

class GetMlbLineupAction(private val server: GameServer) {
    /**
     * UUID.fromString throws on a malformed id, and runCatching turns that into a failed Result.
     */
    suspend fun execute(id: String): Result<MlbLineup> = runCatching { server.mlb.lineup(UUID.fromString(id)) }
}

class DeleteMlbLineupAction(private val server: GameServer) {
    class Params(val myLineupId: String)

    suspend fun execute(params: Params): Result<DeleteLineupResult> = runCatching {
        /**
         * A Refused is caught inside runCatching, so it yields a successful Result holding Error
         * with its message, empty when the message is null. Any other throw becomes a failed
         * Result, and a false answer becomes Failure.
         */
        try {
            if (server.mlb.deleteLineup(UUID.fromString(params.myLineupId))) DeleteLineupResult.Success else DeleteLineupResult.Failure
        } catch (refused: GameServer.Refused) {
            DeleteLineupResult.Error(refused.message.orEmpty())
        }
    }
}
