/*
 * Compile-time defaults for card queries, inlined at each use.
 */
package xj

object CardConstants {
    const val DEFAULT_VERSION = 1
}

/** The card query's token and season when the card names none. */
object CardDefaults {
    const val tokenId = "default"
    const val seasonId = "current"
}
