/*
 * Wraps GameServer calls as stateless actions, each holding only the server. Most of them turn any
 * exception into a failed Result through runCatching. The lineup fetch and the appearance fetch
 * instead return plain values and let exceptions reach the caller.
 */
package so5actions

import account.ClaimRewardsResult
import fixtures.So5Fixtures
import server.GameServer
import so5models.So5Appearance
import so5models.So5Lineup
import so5models.So5Projection
import so5results.DeleteLineupResult

class GetUserOnboardingStatusAction(private val server: GameServer) {
    /**
     * Called with Unit; the server's exception becomes the Result's failure.
     */
    suspend operator fun invoke(params: Unit): Result<GameServer.OnboardingStatus> = runCatching { server.onboardingStatus() }
}

class GetFixturesAction(private val server: GameServer) {
    suspend operator fun invoke(params: Unit): Result<So5Fixtures> = runCatching { server.so5Fixtures() }
}

class ClaimRewardsAction(private val server: GameServer) {
    class Params(val rewardIds: List<String>)

    suspend operator fun invoke(params: Params): Result<ClaimRewardsResult> = runCatching {
        server.claimRewards(params.rewardIds)
        /**
         * Claimed is returned whenever claimRewards returns without throwing, and whatever it
         * returns is not looked at.
         */
        ClaimRewardsResult.Claimed
    }
}

class GetSo5LineupAction(private val server: GameServer) {
    /** live: the lineup of a game week that is being played. */
    class Params(val id: String, val forceRefresh: Boolean, val live: Boolean)

    suspend operator fun invoke(params: Params): So5Lineup = server.so5Lineup(params.id)
}

class DeleteSo5LineupAction(private val server: GameServer) {
    class Params(val id: String)

    suspend fun execute(params: Params): Result<DeleteLineupResult> = runCatching {
        /**
         * A true reply gives Success and a false one gives Unknown. A Refused thrown by the server
         * becomes Error with its message, or with an empty one when it has none. Any other
         * exception fails the outer Result.
         */
        try {
            if (server.deleteSo5Lineup(params.id)) DeleteLineupResult.Success else DeleteLineupResult.Unknown
        } catch (refused: GameServer.Refused) {
            DeleteLineupResult.Error(refused.message.orEmpty())
        }
    }
}

/** Saves a lineup that the user composed. */
class CreateOrUpdateSo5LineupAction

/** Fetches what the tournament info sheet shows. */
class GetTournamentInfoAction

class GetSo5AppearanceAndPastPerformancesForPlayerAction(private val server: GameServer) {
    suspend operator fun invoke(appearanceId: String, withPastPerformances: Boolean): Pair<So5Appearance, So5Projection> =
        server.so5Appearance(appearanceId, withPastPerformances)
}
