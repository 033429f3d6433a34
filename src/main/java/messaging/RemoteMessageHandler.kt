package messaging

/** The log tag of the push messages that the app receives. */
object RemoteMessageHandler
