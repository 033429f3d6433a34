// Stand-in for Flutter's embedding (not served): a named channel that decodes each message with its
// codec, hands it to the handler and encodes the handler's reply.
package io.flutter.plugin.common

class BasicMessageChannel<T>(
    private val messenger: BinaryMessenger,
    private val name: String,
    private val codec: MessageCodec<T>,
) {
    fun interface Reply<T> {
        fun reply(reply: T?)
    }

    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun setMessageHandler(handler: MessageHandler<T>?) {
        messenger.setMessageHandler(
            name,
            handler?.let {
                // A throwing handler escapes here, unlike the real channel, which logs it and
                // replies null.
                BinaryMessenger.BinaryMessageHandler { message, binaryReply ->
                    it.onMessage(codec.decodeMessage(message)) { reply ->
                        binaryReply.reply(codec.encodeMessage(reply))
                    }
                }
            },
        )
    }
}
