/*
 * Wraps two account calls for nba rewards as invokable actions. They use the same
 * claimSportRewards and rewardCardDetails calls as the mlb ones. A claim maps true or false to
 * Success or Unclaimed.
 */
package gm

import ce.ClaimResult
import java.util.UUID
import km.CardRewardDetails
import server.GameServer

class ClaimNbaRewardsAction(private val server: GameServer) {
    class Input(val rewardIds: List<UUID>)

    suspend operator fun invoke(input: Input): ClaimResult =
        if (server.account.claimSportRewards(input.rewardIds)) ClaimResult.Success else ClaimResult.Unclaimed
}

class GetNbaCardRewardDetailsAction(private val server: GameServer) {
    class Input(val sportId: String)

    suspend operator fun invoke(input: Input): CardRewardDetails = server.account.rewardCardDetails(input.sportId)
}

/** Makes the screen of an nba card's details. */
class NbaCardDetailsScreenViewModelProvider
