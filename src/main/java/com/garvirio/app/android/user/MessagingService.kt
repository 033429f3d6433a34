/*
 * Receives Firebase Cloud Messaging callbacks, hands flagged data messages to the Braze push
 * receiver and registers new device tokens with the user store. The latest token is kept in
 * pendingToken. It is sent from a coroutine on the service's own scope, which onDestroy cancels,
 * so a registration still running when the service is destroyed is dropped.
 */
package com.garvirio.app.android.user

import android.content.Intent
import android.os.Bundle
import app.di.getAppContainer
import auth.JwtStore
import com.braze.push.BrazePushReceiver
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import data.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import messaging.RemoteMessageHandler

@AndroidEntryPoint
class MessagingService : FirebaseMessagingService() {

    private val job = SupervisorJob()
    /**
     * SupervisorJob keeps one failed registration from cancelling the scope for later launches,
     * and coroutines start on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Set only by onNewToken; it stays set after a skipped registration, so a later
     * registerDeviceToken call can still send it.
     */
    private var pendingToken: String? = null

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var jwtStore: JwtStore

    override fun onCreate() {
        super.onCreate()
        // Replaces the Hilt-injected values with the instances from the app container; both must
        // be set before any callback reads them.
        userStore = getAppContainer().userStore
        jwtStore = getAppContainer().jwtStore
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only messages flagged with "_ab" are forwarded to the push receiver; others are just logged.
        val shouldRoute = "true" == remoteMessage.data["_ab"]
        if (!shouldRoute) {
            Logger.log(RemoteMessageHandler, Logger.Priority.I) { "Remote message not routed: $remoteMessage" }
        } else {
            val data = remoteMessage.data
            Logger.log(RemoteMessageHandler, Logger.Priority.I) { "Routing remote message data: $data" }
            // Every data entry becomes a string extra under the same key, e.g. {"_ab": "true",
            // "t": "Hi"} yields two extras.
            val intent = Intent("firebase_messaging_service_routing_action")
            val bundle = Bundle()
            for ((key, value) in data) {
                Logger.log(RemoteMessageHandler, Logger.Priority.V) { "Adding extra $key: $value" }
                bundle.putString(key, value)
            }
            intent.putExtras(bundle)
            BrazePushReceiver.handleReceivedIntent(this, intent, true)
        }
    }

    override fun onNewToken(newDeviceToken: String) {
        // This first call deactivates the previous pending token, if there is one, before it is
        // replaced. The second call registers the new token with active left null.
        registerDeviceToken(active = false)
        pendingToken = newDeviceToken
        registerDeviceToken()
    }

    fun registerDeviceToken(active: Boolean? = null) {
        // active stays null unless a caller passes a value, as onNewToken does with false.
        val token = pendingToken ?: return
        // Registration needs a signed-in user.
        if (jwtStore.jwt.value == null) return

        scope.launch {
            userStore.registerDevice("com.garvirio.app.android", token, active)
        }
    }
}
