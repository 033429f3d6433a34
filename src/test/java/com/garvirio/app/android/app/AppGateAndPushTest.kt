/*
 * Robolectric tests of the app container: the minimum-version gate, the ViewModels it wires, push
 * handling and device-token registration. Everything is built from the application's container, so
 * flags and accounts set through it reach the screens and services made from it. The main looper
 * is idled before asserting on posted work.
 */
package com.garvirio.app.android.app

import android.app.NotificationManager
import androidx.lifecycle.SavedStateHandle
import android.os.Looper
import app.di.getAppContainer
import com.garvirio.app.android.user.MessagingService
import com.google.firebase.messaging.RemoteMessage
import com.launchdarkly.sdk.LDValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AccountServer
import server.GameServer

@RunWith(RobolectricTestRunner::class)
class AppGateAndPushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val container = app.getAppContainer()

    /**
     * Robolectric builds the service and runs its onCreate before returning it.
     */
    private fun service() = Robolectric.buildService(MessagingService::class.java).create().get()

    /**
     * A push that carries only a data payload made from the given pairs.
     */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("garvirio@fcm").setData(mapOf(*data)).build()

    /**
     * The notifications posted so far, read from Robolectric's shadow of NotificationManager.
     */
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun anUpdateIsRequiredOnlyAboveThisBuildsVersion() {
        // With the flag unset, no update is required.
        assertFalse(container.createInitializationScreenViewModel().updateRequired.value)
        // A fresh ViewModel is made after each flag change. A minimum of 138 requires no update
        // and 139 does, so only a minimum above this build's version triggers the gate.
        container.productionClient.setFlag("minimum-app-version", LDValue.of(138))
        assertFalse(container.createInitializationScreenViewModel().updateRequired.value)
        container.productionClient.setFlag("minimum-app-version", LDValue.of(139))
        assertTrue(container.createInitializationScreenViewModel().updateRequired.value)
    }

    @Test
    fun webViewAndInAppReviewAreMadeByTheContainer() {
        val webView = container.createWebViewScreenViewModel(SavedStateHandle(mapOf("title" to "Help", "url" to "https://garvirio.tech/help")))
        assertEquals("Help" to "https://garvirio.tech/help", webView.title to webView.url)
        val review = container.createInAppReviewViewModel()
        // assertSame checks that the container's own instances are passed in, not equal copies.
        assertSame(container.inAppReviewPreference, review.inAppReviewPreference)
        assertSame(container.featureFlagsController, review.featureFlagsController)
        assertSame(container.analyticsController, review.analytics)
    }

    @Test
    fun aRoutedPushPostsItsNotificationAndOthersAreOnlyLogged() {
        val service = service()
        service.onMessageReceived(push("title" to "Lineup locked", "body" to "Game week 9 starts"))
        // Without "_ab", the push posts no notification.
        assertEquals(0, notifications().size)

        service.onMessageReceived(push("_ab" to "true", "title" to "Lineup locked", "body" to "Game week 9 starts"))
        // single fails unless exactly one notification was posted.
        val notification = notifications().single()
        assertEquals("Lineup locked", shadowOf(notification).contentTitle)
        assertEquals("Game week 9 starts", shadowOf(notification).contentText)
    }

    @Test
    fun aNewTokenIsRegisteredOnlyWhileSignedIn() {
        val server = container.gameServer
        server.account.register(AccountServer.Account("ada@garvirio.tech", "secret", GameServer.User("ada", null)))
        val service = service()
        service.onNewToken("token-1")
        shadowOf(Looper.getMainLooper()).idle()
        // A token that arrives before sign-in registers no device, even once the looper is idle.
        assertEquals(emptyList<GameServer.Device>(), server.devices())

        // A sign-in with the password alone keeps the session's token.
        container.createSignInScreenViewModel().run {
            // Fills the registered account's email and password into the sign-in form.
            setUiState(getUiState().update {
                email = "ada@garvirio.tech"
                password = "secret"
            })
            signInWithEmailAddressAndPassword()
        }
        // Lets the sign-in finish before the next token arrives.
        shadowOf(Looper.getMainLooper()).idle()
        service.onNewToken("token-2")
        shadowOf(Looper.getMainLooper()).idle()
        // Expected in this order: token-1, registered at sign-in with false as its last field,
        // then token-2 with null.
        assertEquals(
            listOf(GameServer.Device("com.garvirio.app.android", "token-1", false), GameServer.Device("com.garvirio.app.android", "token-2", null)),
            server.devices(),
        )
    }
}
