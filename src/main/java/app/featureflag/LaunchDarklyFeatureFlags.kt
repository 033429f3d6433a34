/*
 * Reads LaunchDarkly feature flags from one of three clients, chosen per call by environment, and
 * sets the context those clients evaluate against. Each typed getter asks the chosen client for a
 * variation. If the call throws an Exception, the getter logs the key and returns the caller's
 * default, so SDK exceptions never reach callers. identify attaches a user key and email, and
 * useAnonymousUser switches to an anonymous context; both add the same build attributes. The
 * companion's initialize configures the SDK's shared client and starts it with an anonymous
 * context.
 */
package app.featureflag

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.launchdarkly.sdk.ContextBuilder
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LDFailure
import java.util.concurrent.TimeUnit

class LaunchDarklyFeatureFlags(
    private val ldClientProduction: LDClient,
    private val ldClientStaging: LDClient,
    private val ldClientMockProd: LDClient,
    private val buildNumber: Int,
) : FeatureFlagControllerApi {

    /**
     * Returns whatever stringVariation yields, which is the SDK's fallback to defaultValue when
     * the flag is missing; the catch returns defaultValue only when the call throws.
     */
    override fun getString(
        environment: LaunchDarklyEnvironment,
        key: String,
        defaultValue: String,
    ): String {
        return try {
            clientFor(environment).stringVariation(key, defaultValue)
        } catch (t: Exception) {
            Log.e("FEATURE_FLAG_CTRL", "Failed to fetch value, key=$key", t)
            defaultValue
        }
    }

    /**
     * The Map default is serialized with Gson and parsed into an LDValue so the SDK can fall back
     * to it, and the result travels back as JSON text through Gson into a Map. Gson decodes
     * untyped numbers as Double, so an integer 5 comes back as 5.0. A flag whose JSON is null
     * makes fromJson return null, which the elvis replaces with defaultValue.
     */
    override fun getJSON(
        environment: LaunchDarklyEnvironment,
        key: String,
        defaultValue: Map<String, Any>,
    ): Map<String, Any> {
        return try {
            val gson = Gson()
            val defaultValueJson = LDValue.parse(gson.toJson(defaultValue))
            val mapType = object : TypeToken<Map<String, Any>>() {}.type
            gson.fromJson<Map<String, Any>>(
                clientFor(environment)
                    .jsonValueVariation(key, defaultValueJson)
                    .toJsonString(), mapType) ?: defaultValue
        } catch (t: Exception) {
            Log.e("FEATURE_FLAG_CTRL", "Failed to fetch value, key=$key", t)
            defaultValue
        }
    }

    override fun getBool(
        environment: LaunchDarklyEnvironment,
        key: String,
        defaultValue: Boolean,
    ): Boolean {
        return try {
            clientFor(environment).boolVariation(key, defaultValue)
        } catch (t: Exception) {
            Log.e("FEATURE_FLAG_CTRL", "Failed to fetch value, key=$key", t)
            defaultValue
        }
    }

    /**
     * Unlike identify, the returned future is not awaited, so the switch to the anonymous context
     * may finish after this returns and reads in between still use the previous context.
     */
    override fun useAnonymousUser(
        environment: LaunchDarklyEnvironment,
    ) {
        try {
            clientFor(environment).identify(buildAnonymousContext(buildNumber))
        } catch (t: Exception) {
            Log.e("FEATURE_FLAG_CTRL", "Failed to use anonymous user", t)
        }
    }

    override fun getDouble(
        environment: LaunchDarklyEnvironment,
        key: String,
        defaultValue: Double,
    ): Double {
        return try {
            clientFor(environment).doubleVariation(key, defaultValue)
        } catch (t: Exception) {
            Log.e("FEATURE_FLAG_CTRL", "Failed to fetch value, key=$key", t)
            defaultValue
        }
    }

    /**
     * Blocks the caller for up to 3 seconds on the identify future. A timeout surfaces as
     * TimeoutException and lands in the generic catch; LDFailure is logged with its failure type,
     * and nothing is rethrown.
     */
    override fun identify(
        environment: LaunchDarklyEnvironment,
        userId: String,
        emailAddress: String,
    ) {
        try {
            val client = clientFor(environment)
            val builder = LDContext.builder(userId).set("email", emailAddress)
            // addBuildInfo adds its attributes after the email, so identified users carry the same
            // build attributes as the anonymous context.
            client.identify(addBuildInfo(builder, buildNumber).build()).get(3, TimeUnit.SECONDS)
        } catch (e: LDFailure) {
            Log.e("FEATURE_FLAG_CTRL", "LdFailure on identify user: failureType=${e.failureType
                .name}, user=$userId emailAddress=$emailAddress")
        } catch (t: Exception) {
            Log.e("FEATURE_FLAG_CTRL", "LdFailure on identify user: " +
                "exception=${t.message}, user=$userId emailAddress=$emailAddress")
        }
    }

    /**
     * The SDK takes an Int default, so a Long outside Int range wraps. For example, 3000000000
     * becomes -1294967296, and the SDK falls back to that wrapped value when the flag is missing;
     * only the catch returns the original Long.
     */
    override fun getInt(
        environment: LaunchDarklyEnvironment,
        key: String,
        defaultValue: Long,
    ): Long {
        return try {
            clientFor(environment).intVariation(key, defaultValue.toInt()).toLong()
        } catch (t: Exception) {
            Log.e("FEATURE_FLAG_CTRL", "Failed to fetch value, key=$key", t)
            defaultValue
        }
    }

    /**
     * The when is exhaustive, so a new LaunchDarklyEnvironment constant will not compile until it is mapped to
     * a client here.
     */
    private fun clientFor(environment: LaunchDarklyEnvironment) = when (environment) {
        LaunchDarklyEnvironment.PRODUCTION -> ldClientProduction
        LaunchDarklyEnvironment.STAGING -> ldClientStaging
        LaunchDarklyEnvironment.MOCK_PROD -> ldClientMockProd
    }

    companion object {
        /**
         * Every context built in this class passes through here, so targeting rules can match on
         * appBuildNumber for both anonymous and identified users; buildType is always release.
         */
        private fun addBuildInfo(builder: ContextBuilder, buildNumber: Int): ContextBuilder {
            return builder
                .set("buildType", "release")
                .set("appBuildNumber", buildNumber)
                .set("osType", "android")
        }

        /**
         * All anonymous contexts share the key anonymous, are marked anonymous(true) and carry the
         * build attributes.
         */
        private fun buildAnonymousContext(buildNumber: Int): LDContext {
            return addBuildInfo(LDContext.builder("anonymous"), buildNumber)
                .anonymous(true)
                .build()
        }

        /**
         * Sets the primary mobile key plus secondary keys keyed by environment name, with
         * automatic environment attributes enabled. It then starts the SDK's shared client with an
         * anonymous context, and the final argument 5 is the start wait in seconds.
         */
        fun initialize(app: Application, buildNumber: Int) {
            val ldConfig = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
                .mobileKey("YOUR_LAUNCHDARKLY_MOBILE_KEY")
            // Secondary environments, keyed by environment name
            val secondaryMobileKeys = mapOf(
                "garvirio.dev" to "YOUR_LAUNCHDARKLY_SECONDARY_MOBILE_KEY_1",
                "garvirio.tech" to "YOUR_LAUNCHDARKLY_SECONDARY_MOBILE_KEY_2")
            ldConfig.secondaryMobileKeys(secondaryMobileKeys)

            LDClient.init(
                app, ldConfig.build(),
                buildAnonymousContext(buildNumber),
                5
            )
        }
    }
}
