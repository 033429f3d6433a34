/*
 * Fetches a leaderboard by slug from the game server; errors reach the caller unwrapped.
 */
package action

import server.GameServer
import so5models.So5Leaderboard

class GetUpcomingLeaderboardAction(private val server: GameServer) {
    suspend fun getUpcomingLeaderboard(slug: String): So5Leaderboard = server.so5Leaderboard(slug)
}
