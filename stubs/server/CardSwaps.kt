// Part of the game-server stand-in (see GameServer.kt): what the games' card lists and swaps share.
package server

import cardswaps.NextCardSwap
import java.time.Clock
import java.time.Duration
import java.time.Instant

/** How many items a page of cards holds. */
const val PAGE_SIZE = 5

/** The items after the one whose key is [cursor]; all of them when it is null. */
fun <T> List<T>.after(cursor: String?, key: (T) -> String): List<T> =
    drop(cursor?.let { c -> indexOfFirst { key(it) == c } + 1 } ?: 0)

/** When the user may swap a card again: a week after their last completed swap. */
class SwapCooldown(private val clock: Clock) {
    private var lastCompletedAt: Instant? = null

    fun completed() {
        lastCompletedAt = clock.instant()
    }

    /** Null before any swap. */
    fun next(): NextCardSwap? = lastCompletedAt?.let { NextCardSwap(it + Duration.ofDays(7)) }

    /** Refuses a new swap until the week has passed. */
    fun check() {
        next()?.takeIf { clock.instant() < it.availableAt }?.let { throw GameServer.Refused("Your next card swap opens at ${it.availableAt}") }
    }
}
