package so5actions

import account.ClaimRewardsResult
import fixtures.So5Fixtures
import server.GameServer

class GetUserOnboardingStatusAction(private val server: GameServer) {
    suspend operator fun invoke(params: Unit): Result<GameServer.OnboardingStatus> = runCatching { server.onboardingStatus() }
}

class GetFixturesAction(private val server: GameServer) {
    suspend operator fun invoke(params: Unit): Result<So5Fixtures> = runCatching { server.so5Fixtures() }
}

class ClaimRewardsAction(private val server: GameServer) {
    class Params(val rewardIds: List<String>)

    suspend operator fun invoke(params: Params): Result<ClaimRewardsResult> = runCatching {
        server.claimRewards(params.rewardIds)
        ClaimRewardsResult.Claimed
    }
}
