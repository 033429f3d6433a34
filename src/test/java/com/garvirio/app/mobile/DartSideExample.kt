/*
 * Prints rather than asserts what the host answers to each flag call, so it is run by hand to
 * watch the bridge work: flags go straight into the production client, then each call goes through
 * DartSide.
 */
package com.garvirio.app.mobile

import app.di.getAppContainer
import app.featureflag.LaunchDarklyEnvironment.PRODUCTION
import com.launchdarkly.sdk.LDValue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start: boots GarvirioApp and MainActivity in Robolectric, acts as the flag service by putting
 * a few flags into the production client, then sends the Dart side's calls and prints the replies.
 * Run with: mvn -B -q test -Dtest=DartSideExample
 */
@RunWith(RobolectricTestRunner::class)
class DartSideExample {
    @Test
    fun run() {
        // setup() runs onCreate, which creates the engine, so flutterEngine is set when the next
        // lines read it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val production = activity.getAppContainer().productionClient
        production.setFlag("home-redesign", LDValue.of(true))
        production.setFlag("welcome-text", LDValue.of("Welcome back"))
        production.setFlag("max-lineups", LDValue.of(4))
        production.setFlag("fee-rate", LDValue.of(0.05))
        production.setFlag("promo", LDValue.parse("""{"title":"Winter cup","slots":3}"""))

        val messenger = activity.flutterEngine!!.dartExecutor
        // Prints the method and its arguments without the environment, then the raw reply list.
        fun show(method: String, vararg args: Any?) =
            println("$method${args.drop(1).toList()} -> ${DartSide.call(messenger, method, *args)}")
        show("getBool", PRODUCTION, "home-redesign", false)
        show("getString", PRODUCTION, "welcome-text", "Hello")
        show("getInt", PRODUCTION, "max-lineups", 1L)
        show("getDouble", PRODUCTION, "fee-rate", 0.0)
        show("getJSON", PRODUCTION, "promo", mapOf<String, Any>())
        // No flag has this key, so the reply holds the default false.
        show("getBool", PRODUCTION, "absent-flag", false)
        show("identify", PRODUCTION, "user-42", "ada@example.com")
        // Printed after identify and again after useAnonymousUser, to show how each call replaced
        // the client's context.
        println("  production context: ${production.context}")
        show("useAnonymousUser", PRODUCTION)
        println("  production context: ${production.context}")
    }
}
