/*
 * Fetches so5 compose data: the user's cards and a ComposeLineup built from the leaderboard's
 * tournament. The data is found either by fixture and leaderboard slug, or through a lineup id.
 */
package nk

import ee.ComposeCardData
import ee.ComposeLineup
import server.GameServer

class GetComposeSo5LineupAction(private val server: GameServer) {
    class Output(val cards: List<ComposeCardData>, val lineup: ComposeLineup)

    suspend operator fun invoke(fixtureId: String?, leaderboardSlug: String): Output {
        /**
         * fixtureId may be null; it goes to the server as given.
         */
        val (leaderboard, cards) = server.so5ComposeLineup(fixtureId, leaderboardSlug)
        return Output(cards, ComposeLineup(leaderboard.tournament))
    }
}

class GetDetailedSo5LeaderboardAction(private val server: GameServer) {
    suspend operator fun invoke(lineupId: String): ComposeLineup = ComposeLineup(server.so5Lineup(lineupId).leaderboard.tournament)
}
