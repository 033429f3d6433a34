/*
 * Fetches the reward card details for a sport id, unchanged from the server.
 */
package hm

import km.CardRewardDetails
import server.GameServer

class GetSo5CardRewardDetailsAction(private val server: GameServer) {
    class Input(val sportId: String)

    suspend operator fun invoke(input: Input): CardRewardDetails = server.account.rewardCardDetails(input.sportId)
}
