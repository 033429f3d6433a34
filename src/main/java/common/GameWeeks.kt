/*
 * Maps each game week type to its English title.
 */
package common

import gameweeks.GameWeekType

fun gameWeekTypeTitle(type: GameWeekType): String = when (type) {
    GameWeekType.UPCOMING -> "Upcoming"
    GameWeekType.LIVE -> "Live"
    GameWeekType.COMPLETED -> "Completed"
}
