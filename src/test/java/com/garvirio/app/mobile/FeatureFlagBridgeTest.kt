/*
 * Checks the feature-flag bridge end to end through DartSide: flags are set on the environment
 * clients from the app container, each call is sent as Dart would send it, and the decoded reply
 * is compared with pigeon's wire shape. JUnit makes a new instance per test method, so each test
 * gets its own activity, engine and clients.
 */
package com.garvirio.app.mobile

import app.di.getAppContainer
import app.featureflag.FeatureFlagControllerApi
import app.featureflag.LaunchDarklyEnvironment
import app.featureflag.LaunchDarklyEnvironment.PRODUCTION
import app.featureflag.LaunchDarklyEnvironment.STAGING
import com.launchdarkly.sdk.LDValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureFlagBridgeTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val container = activity.getAppContainer()
    private val messenger = activity.flutterEngine!!.dartExecutor

    private fun call(method: String, vararg args: Any?) = DartSide.call(messenger, method, *args)

    @Test
    fun eachMethodAnswersFromTheFlagsOfItsEnvironment() {
        container.productionClient.apply {
            setFlag("dark", LDValue.of(true))
            setFlag("title", LDValue.of("Cup"))
            setFlag("slots", LDValue.of(4))
            setFlag("fee", LDValue.of(0.25))
            setFlag("promo", LDValue.parse("""{"name":"Winter","slots":3}"""))
        }
        // A successful reply is a one-element list that holds the result.
        assertEquals(listOf(true), call("getBool", PRODUCTION, "dark", false))
        assertEquals(listOf("Cup"), call("getString", PRODUCTION, "title", ""))
        // Ints travel as Long both ways, so the default and the result are 0L and 4L.
        assertEquals(listOf(4L), call("getInt", PRODUCTION, "slots", 0L))
        assertEquals(listOf(0.25), call("getDouble", PRODUCTION, "fee", 0.0))
        // JSON numbers come back as Double, so the flag's 3 reads as 3.0.
        assertEquals(listOf(mapOf("name" to "Winter", "slots" to 3.0)), call("getJSON", PRODUCTION, "promo", mapOf<String, Any>()))

        // identify returns nothing, so its list holds null; the new context is then read from the
        // client.
        assertEquals(listOf(null), call("identify", PRODUCTION, "user-1", "ada@example.com"))
        val identified = container.productionClient.context
        assertEquals("user-1", identified.key)
        assertEquals("ada@example.com", identified.getValue("email").stringValue())
        assertEquals(1, identified.getValue("appBuildNumber").intValue())

        assertEquals(listOf(null), call("useAnonymousUser", PRODUCTION))
        assertTrue(container.productionClient.context.isAnonymous)
        assertEquals("anonymous", container.productionClient.context.key)
    }

    @Test
    fun environmentsAbsentFlagsAndOtherTypesFallBackToTheDefault() {
        container.stagingClient.setFlag("dark", LDValue.of(true))
        container.productionClient.setFlag("count", LDValue.of("four"))
        assertEquals(listOf(true), call("getBool", STAGING, "dark", false))
        // The flag was set only on staging, so production and MOCK_PROD both give the default
        // false.
        assertEquals(listOf(false), call("getBool", PRODUCTION, "dark", false))
        assertEquals(listOf(false), call("getBool", LaunchDarklyEnvironment.MOCK_PROD, "dark", false))
        // The stored value is a string, not a number, so the default 7 comes back.
        assertEquals(listOf(7L), call("getInt", PRODUCTION, "count", 7L))
        // Even the default passes through JSON, so its 1L returns as 1.0.
        assertEquals(listOf(mapOf("a" to 1.0)), call("getJSON", PRODUCTION, "absent", mapOf("a" to 1L)))
    }

    @Test
    fun aThrowingHandlerRepliesWithPigeonsErrorList() {
        // Delegates every method to the app's controller except getBool, which throws.
        val failing = object : FeatureFlagControllerApi by container.featureFlags {
            override fun getBool(environment: LaunchDarklyEnvironment, flagKey: String, defaultValue: Boolean): Boolean =
                throw NotImplementedError("no flags")
        }
        // Registers the failing handler on the same messenger, replacing the earlier handlers on
        // those channels.
        FeatureFlagControllerApi.setUp(messenger, failing)
        val reply = call("getBool", PRODUCTION, "dark", false) as List<*>
        // An error reply holds the exception's class name, its message and a details string.
        assertEquals(3, reply.size)
        assertEquals("NotImplementedError", reply[0])
        assertEquals("no flags", reply[1])
        assertTrue((reply[2] as String).startsWith("Cause: null, Stacktrace: "))
    }

    @Test
    fun codecCarriesTheEnvironmentUnderTag129() {
        val codec = FeatureFlagControllerApi.codec
        val bytes = codec.encodeMessage(STAGING)!!
        // The first byte is the type tag, 129 for the environment enum.
        assertEquals(129, bytes.get(0).toInt() and 0xff)
        assertEquals(STAGING, codec.decodeMessage(bytes))
        // An enum inside a list round-trips too.
        assertEquals(listOf(LaunchDarklyEnvironment.MOCK_PROD, "k"), codec.decodeMessage(codec.encodeMessage(listOf(LaunchDarklyEnvironment.MOCK_PROD, "k"))))
    }
}
