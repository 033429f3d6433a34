// Stand-in for LaunchDarkly's Android SDK (not served): the client configuration, reduced to the
// mobile keys. The primary key and each secondary one, under its environment name, get a client.
package com.launchdarkly.sdk.android

class LDConfig private constructor(val mobileKeys: Map<String, String>) {
    /**
     * The AutoEnvAttributes argument is ignored; the real builder uses it to add automatic
     * environment attributes.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") autoEnvAttributes: AutoEnvAttributes) {
        private var mobileKey = ""
        private var secondaryMobileKeys = emptyMap<String, String>()

        enum class AutoEnvAttributes { Enabled, Disabled }

        fun mobileKey(mobileKey: String) = apply { this.mobileKey = mobileKey }

        fun secondaryMobileKeys(secondaryMobileKeys: Map<String, String>) =
            apply { this.secondaryMobileKeys = secondaryMobileKeys }

        fun build() = LDConfig(mapOf(LDClient.PRIMARY to mobileKey) + secondaryMobileKeys)
    }
}
