/*
 * Maps the environment index sent by the Dart side onto an enum value.
 */
package app.featureflag

/**
 * The LaunchDarkly environment the Dart side asks about. raw is the Dart enum's index, which arrives
 * as a Dart int, so as a Long.
 */
enum class LaunchDarklyEnvironment(val raw: Long) {
    PRODUCTION(0),
    STAGING(1),
    MOCK_PROD(2);

    companion object {
        /**
         * The Int is widened before comparing, and a number with no match, such as 3, gives null.
         */
        fun ofRaw(raw: Int): LaunchDarklyEnvironment? = values().firstOrNull { it.raw == raw.toLong() }
    }
}
