/*
 * Reads instants from an injected Clock, which is the system UTC clock unless another is passed.
 */
package clock

import java.time.Clock
import java.time.Instant

/** The time used for analytics, read from one clock for the whole app. */
class TrustedClock(private val clock: Clock = Clock.systemUTC()) {
    fun now(): Instant = clock.instant()
}
