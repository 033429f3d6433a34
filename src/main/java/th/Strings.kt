/*
 * Text helpers for server values: enum names become words, and picture paths become full image
 * URLs.
 */
package th

object Strings {
    /** A server's enum value as words: "SUPER_RARE" is "super rare". */
    fun normalize(value: String): String = value.trim().lowercase().replace('_', ' ')
}

object UrlMapper {
    /** The server's picture path as a URL of the game's image host; null without one. */
    fun map(path: String?): String? = path?.let { if (it.startsWith("https://")) it else "https://images.garvirio.tech/$it" }
}
