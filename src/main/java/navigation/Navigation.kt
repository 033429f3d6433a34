/*
 * Names the app's routes and provides helpers that move a NavHostController between them. The
 * edit-lineup route appends its three arguments as path segments, so each must fit in one segment.
 */
package navigation

import androidx.navigation.NavHostController

enum class Destination(val route: String) {
    HOME("home"),
    USER_PROFILE("user_profile"),
    NOTIFICATIONS("notifications"),
    CARD_DETAILS("card_details"),
    EDIT_LINEUP("edit_lineup"),
    SUBMIT_LINEUP("submit_lineup"),
}

/** The so5_fixtureType route argument. */
enum class So5FixtureType { UPCOMING, UPCOMING_LEADERBOARD, COMPLETED, LIVE }

/**
 * The lowercase name, e.g. UPCOMING_LEADERBOARD gives "upcoming_leaderboard".
 */
val So5FixtureType.routeValue: String
    get() = name.lowercase()

fun navigateTo(navController: NavHostController, destination: Destination) = navController.navigate(destination.route)

/**
 * Pops down to destination and keeps it on top. popBackStack returns false and moves nothing when
 * the destination is not on the back stack.
 */
fun navigateBackTo(navController: NavHostController, destination: Destination) =
    navController.popBackStack(destination.route, inclusive = false)

/** The edit-lineup route of a lineup: its leaderboard (kind or slug), fixture and id. */
fun navigateToEditLineup(navController: NavHostController, leaderboard: String, fixture: String, lineupId: String) =
    navController.navigate("${Destination.EDIT_LINEUP.route}/$leaderboard/$fixture/$lineupId")
