// Stand-in for Flutter's embedding (not served): the engine's messenger. A message sent on a channel
// goes to the handler set for it, and its reply comes back to the sender; no handler, or a handler
// that throws, replies null, as Flutter does.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import java.nio.ByteBuffer

class DartExecutor : BinaryMessenger {
    private val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()

    /**
     * Loops back to handlers set on this messenger and replies before returning; the real executor
     * sends to Dart asynchronously.
     */
    override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
        val handler = handlers[channel]
        if (handler == null) {
            callback?.reply(null)
            return
        }
        try {
            handler.onMessage(message) { reply -> callback?.reply(reply) }
        } catch (e: Exception) {
            callback?.reply(null)
        }
    }

    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }
}
