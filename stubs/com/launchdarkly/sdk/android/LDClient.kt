// Stand-in for LaunchDarkly's Android SDK and its flag service (not served); no network. init makes
// one client per mobile key of the config, each holding the flags that the service would have sent.
// Flags get in only through setFlag, which the host's part (acting as the flag service) calls. A
// variation is the stored value when it has the asked type, else the default; identify records the
// context.
package com.launchdarkly.sdk.android

import android.app.Application
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class LDClient private constructor(context: LDContext) {
    private val flags = HashMap<String, LDValue>()

    var context: LDContext = context
        private set

    fun setFlag(key: String, value: LDValue) {
        flags[key] = value
    }

    fun boolVariation(key: String, defaultValue: Boolean): Boolean =
        flag(key, LDValueType.BOOLEAN)?.booleanValue() ?: defaultValue

    fun intVariation(key: String, defaultValue: Int): Int =
        flag(key, LDValueType.NUMBER)?.intValue() ?: defaultValue

    fun doubleVariation(key: String, defaultValue: Double): Double =
        flag(key, LDValueType.NUMBER)?.doubleValue() ?: defaultValue

    fun stringVariation(key: String, defaultValue: String): String =
        flag(key, LDValueType.STRING)?.stringValue() ?: defaultValue

    fun jsonValueVariation(key: String, defaultValue: LDValue): LDValue = flags[key] ?: defaultValue

    fun identify(context: LDContext): Future<Void?> {
        this.context = context
        return CompletableFuture.completedFuture(null)
    }

    private fun flag(key: String, type: LDValueType): LDValue? = flags[key]?.takeIf { it.type == type }

    companion object {
        internal const val PRIMARY = "default"
        private var clients = emptyMap<String, LDClient>()

        /**
         * Ignores application and startWaitSeconds and fetches nothing, where the real init waits
         * up to that many seconds for flags; a second call here replaces every client, while the
         * real one returns the existing instance.
         */
        @Suppress("UNUSED_PARAMETER")
        fun init(application: Application, config: LDConfig, context: LDContext, startWaitSeconds: Int): LDClient {
            clients = config.mobileKeys.mapValues { LDClient(context) }
            return get()
        }

        fun get(): LDClient = getForMobileKey(PRIMARY)

        fun getForMobileKey(keyName: String): LDClient =
            clients[keyName] ?: throw IllegalStateException("LDClient is not initialized for $keyName")
    }
}
