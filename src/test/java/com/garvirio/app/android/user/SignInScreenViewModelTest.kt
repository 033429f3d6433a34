/*
 * Tests the sign-in view model against accounts registered on the in-process account server. The
 * signIn helper writes email and password into the UI state through update, calls
 * signInWithEmailAddressAndPassword and drains the main looper, so each returned view model
 * already holds its outcome. Results are read from the UI state's step and error, the server's
 * current user and the LoginUser analytics event.
 */
package com.garvirio.app.android.user

import android.os.Looper
import app.di.getAppContainer
import com.garvirio.app.android.R
import com.garvirio.app.android.user.screens.signInScreen.ErrorState
import com.garvirio.app.android.user.screens.signInScreen.SignInScreenViewModel
import com.garvirio.app.android.user.screens.signInScreen.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AccountServer.Account
import server.GameServer

@RunWith(RobolectricTestRunner::class)
class SignInScreenViewModelTest {
    private val container = RuntimeEnvironment.getApplication().getAppContainer()
    private val server = container.gameServer

    /**
     * The nickname is the part of the email before '@', and each flag sets up one of the failure
     * cases below.
     */
    private fun register(email: String, password: String? = "secret", confirmed: Boolean = true, hasSalt: Boolean = true, twoFactorCode: String? = null, suspended: Boolean = false) =
        server.account.register(Account(email, password, GameServer.User(email.substringBefore('@'), null), confirmed, hasSalt, twoFactorCode, suspended))

    private fun signIn(email: String, password: String = "secret") = container.createSignInScreenViewModel().also {
        it.setUiState(it.getUiState().update {
            this.email = email
            this.password = password
        })
        it.signInWithEmailAddressAndPassword()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SignInScreenViewModel.error() = getUiState().error

    @Test
    fun checksTheAddressThenSignsInAndTracksTheLogin() {
        register("ada@garvirio.tech")
        // A malformed address is rejected before any sign-in, leaving no current user on the
        // server.
        assertEquals(ErrorState(R.string.signIn_invalid_email), signIn("ada@").error())
        assertFalse(runCatching { server.currentUser() }.isSuccess)

        val viewModel = signIn("ada@garvirio.tech")
        assertEquals(Step.SIGNED_IN, viewModel.getUiState().step)
        assertEquals("ada", server.currentUser().nickname)
        val event = container.analyticsSink.events.last()
        assertEquals("event:LoginUser", event.name)
        // A successful email login is tracked with method EMAIL and failed false.
        assertTrue(event.json!!, event.json!!.contains("\"method\":\"EMAIL\"") && event.json!!.contains("\"failed\":false"))
    }

    @Test
    fun eachSignInResultHasItsState() {
        register("wrong@garvirio.tech")
        register("nosalt@garvirio.tech", hasSalt = false)
        register("new@garvirio.tech", confirmed = false)
        register("google@garvirio.tech", password = null)
        register("gone@garvirio.tech", suspended = true)

        signIn("wrong@garvirio.tech", "guess").let {
            assertEquals(ErrorState(R.string.signIn_failure_invalid_credentials), it.error())
            assertEquals("", it.getUiState().password)
        }
        assertEquals(ErrorState(R.string.signIn_failure_no_salt), signIn("nosalt@garvirio.tech").error())
        assertEquals(ErrorState(R.string.signIn_failure_unconfirmed_account), signIn("new@garvirio.tech").error())
        assertEquals(ErrorState(R.string.signIn_failure_no_google_account, ErrorState.Action()), signIn("google@garvirio.tech").error())
        signIn("gone@garvirio.tech").let {
            assertEquals(ErrorState(R.string.signIn_failure_unknown), it.error())
            assertEquals("", it.getUiState().password)
            assertFalse(it.getUiState().isLoading)
        }
        assertTrue(container.analyticsSink.events.filter { it.name == "event:LoginUser" }.all { it.json!!.contains("\"failed\":true") })
    }

    @Test
    fun aSecondFactorIsAskedThenVerifiedWithTheStoredChallenge() {
        register("two@garvirio.tech", twoFactorCode = "123456")
        // Without a preceding sign-in there is no stored challenge, so the two-factor step errors
        // at once without looper work.
        val noChallenge = container.createSignInScreenViewModel()
        noChallenge.signInWithTwoFactor()
        assertEquals(ErrorState(R.string.two_factor_missing_challenge), noChallenge.error())

        // A password sign-in for an account with a code moves to TWO_FACTOR and keeps the
        // challenge for the code entry.
        val viewModel = signIn("two@garvirio.tech")
        assertEquals(Step.TWO_FACTOR, viewModel.getUiState().step)
        val enter = { code: String ->
            viewModel.setUiState(viewModel.getUiState().update { twoFactorCode = code })
            viewModel.signInWithTwoFactor()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A wrong code can be retried with the same challenge.
        enter("000000")
        assertEquals(ErrorState(R.string.signIn_failure_invalid_credentials), viewModel.error())
        // The right code signs in, clears the error, stores a token on userController and leaves
        // isTwoFactorVisible true.
        enter("123456")
        assertEquals(Step.SIGNED_IN, viewModel.getUiState().step)
        assertNull(viewModel.error())
        assertNotNull(container.userController.token)
        assertTrue(viewModel.isTwoFactorVisible.value)
        assertEquals("two", server.currentUser().nickname)
    }
}
