/*
 * Plays Dart toward the host in tests, sending the arguments as one codec-encoded list on the
 * channel PREFIX plus the method name and returning the decoded reply.
 */
package com.garvirio.app.mobile

import app.featureflag.FeatureFlagControllerApi
import io.flutter.plugin.common.BinaryMessenger

/**
 * Plays the Dart side of the feature-flag bridge: encodes a call with the pigeon codec, sends it on
 * the method's channel and decodes the reply.
 */
object DartSide {
    private const val PREFIX = "dev.flutter.pigeon.package:mobile/services/native_bridge/pigeon/" +
        "feature_flag_controller/feature_flag_controller_api.FeatureFlagControllerApi."

    fun call(messenger: BinaryMessenger, method: String, vararg args: Any?): Any? {
        var reply: Any? = null
        messenger.send(PREFIX + method, FeatureFlagControllerApi.codec.encodeMessage(args.toList())) {
            reply = FeatureFlagControllerApi.codec.decodeMessage(it)
        }
        // Stays null unless the messenger replies before send returns.
        return reply
    }
}
