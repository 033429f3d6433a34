/*
 * The scheme and host that the app's deep-link URLs start with.
 */
package urls

object DeepLinkUrls {
    const val BASE = "garvirio://app"
}
