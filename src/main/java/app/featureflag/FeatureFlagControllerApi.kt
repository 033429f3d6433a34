/*
 * Declares the native operations Dart can call on feature flags, and wires each one to its own
 * Flutter message channel. setUp registers one BasicMessageChannel per method, all sharing one
 * lazily built FeatureFlagCodec. Each handler unpacks a positional argument list, calls the
 * matching api method, and replies with a one-element list holding the result, or the output of
 * ErrorWrapper.wrap if the call throws. Passing a null api clears every handler instead, so
 * calling setUp again with null detaches a previously registered implementation.
 */
package app.featureflag

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * Generated interface from Pigeon that represents a handler of messages from Flutter.
 */
interface FeatureFlagControllerApi {
    /**
     * The value each getter returns becomes the only element of the reply list sent back to Dart.
     */
    fun getString(environment: LaunchDarklyEnvironment, flagKey: String, defaultValue: String): String
    /**
     * The only getter whose result may be null; a null result is sent back as a null list element.
     */
    fun getJSON(environment: LaunchDarklyEnvironment, flagKey: String, defaultValue: Map<String, Any>): Map<String, Any?>?
    fun getBool(environment: LaunchDarklyEnvironment, flagKey: String, defaultValue: Boolean): Boolean
    fun useAnonymousUser(environment: LaunchDarklyEnvironment)
    fun getDouble(environment: LaunchDarklyEnvironment, flagKey: String, defaultValue: Double): Double
    fun identify(environment: LaunchDarklyEnvironment, userId: String, userKey: String)
    /**
     * Integers arrive and are returned as Long, so the full 64-bit range is carried over the
     * channel.
     */
    fun getInt(environment: LaunchDarklyEnvironment, flagKey: String, defaultValue: Long): Long

    /**
     * Holds the shared codec and the registration logic; nothing here keeps per-instance state.
     */
    companion object {
        /** The codec used by FeatureFlagControllerApi.  */
        val codec: MessageCodec<Any?> by lazy {
            // Built on first access and then reused by every channel that setUp creates.
            createCodec()
        }
        
        /**
         * Returns a new codec on each call; only the lazy codec property caches one.
         */
        fun createCodec(): FeatureFlagCodec {
            return FeatureFlagCodec()
        }
        /** Sets up an instance of `FeatureFlagControllerApi` to handle messages through the `binaryMessenger`.  */
        fun setUp(binaryMessenger: BinaryMessenger, api: FeatureFlagControllerApi?, messageChannelSuffix: String = "") {
            // For example, the suffix "beta" becomes ".beta" at the end of each channel name,
            // while an empty suffix leaves the names unchanged.
            val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            // Each run block scopes its own channel val, so the seven registrations do not clash
            // over one name.
            run {
                // The name must match the Dart side exactly; the method name comes before the
                // optional suffix.
                val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.package:mobile/services/native_bridge/pigeon/feature_flag_controller/feature_flag_controller_api.FeatureFlagControllerApi.getString$separatedMessageChannelSuffix", codec)
                // A null api takes the else branch and removes any handler already on this
                // channel.
                if (api != null) {
                    channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
                        val args = message as List<Any?>
                        val envArg = args[0] as LaunchDarklyEnvironment
                        val flagKeyArg = args[1] as String
                        val defaultValueArg = args[2] as String
                        // Only the api call is guarded; any Throwable, including Errors, is
                        // converted by ErrorWrapper.wrap into the reply.
                        val wrapped: List<Any?> = try {
                            listOf<Any?>(api.getString(envArg, flagKeyArg, defaultValueArg))
                        } catch (exception: Throwable) {
                            ErrorWrapper.wrap(exception)
                        }

                        // Exactly one reply is sent per message, whether it holds a result or a
                        // wrapped error.
                        reply.reply(wrapped)
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.package:mobile/services/native_bridge/pigeon/feature_flag_controller/feature_flag_controller_api.FeatureFlagControllerApi.getDouble$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
                        val args = message as List<Any?>
                        val envArg = args[0] as LaunchDarklyEnvironment
                        val flagKeyArg = args[1] as String
                        // Same layout as getString, but the default must already be a Double.
                        val defaultValueArg = args[2] as Double
                        val wrapped: List<Any?> = try {
                            listOf<Any?>(api.getDouble(envArg, flagKeyArg, defaultValueArg))
                        } catch (exception: Throwable) {
                            ErrorWrapper.wrap(exception)
                        }

                        reply.reply(wrapped)
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.package:mobile/services/native_bridge/pigeon/feature_flag_controller/feature_flag_controller_api.FeatureFlagControllerApi.getJSON$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
                        val args = message as List<Any?>
                        val envArg = args[0] as LaunchDarklyEnvironment
                        val flagKeyArg = args[1] as String
                        // Generic type arguments are erased, so this cast checks only that the
                        // value is a Map, not its key or value types.
                        val defaultValueArg = args[2] as Map<String, Any>
                        val wrapped: List<Any?> = try {
                            listOf<Any?>(api.getJSON(envArg, flagKeyArg, defaultValueArg))
                        } catch (exception: Throwable) {
                            ErrorWrapper.wrap(exception)
                        }

                        reply.reply(wrapped)
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.package:mobile/services/native_bridge/pigeon/feature_flag_controller/feature_flag_controller_api.FeatureFlagControllerApi.getBool$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
                        val args = message as List<Any?>
                        val envArg = args[0] as LaunchDarklyEnvironment
                        val flagKeyArg = args[1] as String
                        val defaultValueArg = args[2] as Boolean
                        val wrapped: List<Any?> = try {
                            listOf<Any?>(api.getBool(envArg, flagKeyArg, defaultValueArg))
                        } catch (exception: Throwable) {
                            ErrorWrapper.wrap(exception)
                        }

                        reply.reply(wrapped)
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.package:mobile/services/native_bridge/pigeon/feature_flag_controller/feature_flag_controller_api.FeatureFlagControllerApi.getInt$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
                        val args = message as List<Any?>
                        val envArg = args[0] as LaunchDarklyEnvironment
                        val flagKeyArg = args[1] as String
                        // The default has to be a Long; an Integer here would fail the cast.
                        val defaultValueArg = args[2] as Long
                        val wrapped: List<Any?> = try {
                            listOf<Any?>(api.getInt(envArg, flagKeyArg, defaultValueArg))
                        } catch (exception: Throwable) {
                            ErrorWrapper.wrap(exception)
                        }

                        reply.reply(wrapped)
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.package:mobile/services/native_bridge/pigeon/feature_flag_controller/feature_flag_controller_api.FeatureFlagControllerApi.identify$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
                        val args = message as List<Any?>
                        val envArg = args[0] as LaunchDarklyEnvironment
                        val userIdArg = args[1] as String
                        // Argument order is environment, then userId, then userKey, matching the
                        // interface signature.
                        val userKeyArg = args[2] as String
                        val wrapped: List<Any?> = try {
                            // identify returns nothing, so success is reported below as a list
                            // holding a single null.
                            api.identify(envArg, userIdArg, userKeyArg)
                            // A one-element list with null marks success, unlike the list produced
                            // by ErrorWrapper.wrap.
                            listOf<Any?>(null)
                        } catch (exception: Throwable) {
                            ErrorWrapper.wrap(exception)
                        }

                        reply.reply(wrapped)
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.package:mobile/services/native_bridge/pigeon/feature_flag_controller/feature_flag_controller_api.FeatureFlagControllerApi.useAnonymousUser$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
                        val args = message as List<Any?>
                        // This message carries only the environment, so args has a single element.
                        val envArg = args[0] as LaunchDarklyEnvironment
                        val wrapped: List<Any?> = try {
                            // Like identify, a normal return replies with a list holding null.
                            api.useAnonymousUser(envArg)
                            listOf<Any?>(null)
                        } catch (exception: Throwable) {
                            ErrorWrapper.wrap(exception)
                        }

                        reply.reply(wrapped)
                    }
                } else {
                    // Clearing this handler is the last step of setUp; after a null api, none of
                    // the seven channels has a handler.
                    channel.setMessageHandler(null)
                }
            }
        }
    }
}
