/*
 * Runs the sign-in screen: it checks the email and sends an email and password sign-in, then a
 * follow-up two-factor step, to UserController on viewModelScope, and turns each SignInResult into
 * a new ScreenState. Both entry points set loading before they launch. A failure goes through
 * onSignInError and a result goes through onSignInSuccess, and both can end in updateUiForResult.
 * loginMethod, twoFactorRequired and pendingChallenge carry state from the first call to the
 * second. signInWithTwoFactor only works after an earlier TwoFactorRequired result has stored a
 * challenge.
 */
package com.garvirio.app.android.user.screens.signInScreen

import analytics.AnalyticsController
import analytics.so5.mobile.events.LoginUser
import android.util.Patterns
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvirio.app.android.R
import com.google.android.gms.auth.api.identity.SignInClient
import dm.UserController
import em.TermsAction
import ie.SignInResult
import kotlinx.coroutines.launch
import tm.AuthActions
import tm.SignInCallbacks
import timber.log.Timber
import uh.FeatureFlagsController
import yj.UrlRepository
import zh.DebugPreferences

internal class SignInScreenViewModel(
    private val analyticsController: AnalyticsController,
    debugPreferences: DebugPreferences,
    private val featureFlagsController: FeatureFlagsController,
    private val signInClient: SignInClient,
    private val userController: UserController,
    private val urlRepository: UrlRepository,
    termsAction: TermsAction,
) : ViewModel() {

    /**
     * Read and write this through getUiState and setUiState. Each change swaps in a whole new
     * ScreenState built by update, not an edit of the old one.
     */
    private val uiState = mutableStateOf(ScreenState())
    val isLoading = mutableStateOf(false)
    val isSubmitting = mutableStateOf(false)
    val isTwoFactorVisible = mutableStateOf(false)
    val authActions: AuthActions

    /**
     * Stays null until an email sign-in passes validation, and analytics are tracked only once it
     * is set.
     */
    private var loginMethod: LoginUser.Method? = null
    /**
     * Becomes true on a TwoFactorRequired result and is sent to every later trackLogin call.
     */
    private var twoFactorRequired = false
    /**
     * Set from a TwoFactorRequired result and cleared on SignedIn. signInWithTwoFactor depends on
     * it.
     */
    private var pendingChallenge: String? = null

    init {
        // authActions is a val, so it must be assigned exactly once here. The callbacks hold a
        // reference to this view model.
        val callbacks = SignInCallbacks(this)
        authActions = AuthActions(
            urlRepository = urlRepository,
            termsAction = termsAction,
            callbacks = callbacks,
            userController = userController,
        )
    }

    fun getUiState() = uiState.value

    fun setUiState(state: ScreenState) {
        uiState.value = state
    }

    private fun onSignInError(throwable: Throwable) {
        Timber.e(throwable)
        // Passing null lands in the else branch, which shows the unknown-failure message and
        // clears the password.
        updateUiForResult(null)
    }

    /**
     * Success tracks the login with false as the last argument. TwoFactorRequired stores the
     * challenge for signInWithTwoFactor. Every other result is handled by updateUiForResult.
     */
    private fun onSignInSuccess(result: SignInResult) = when (result) {
        is SignInResult.Success -> {
            loginMethod?.let { analyticsController.trackLogin(it, twoFactorRequired, false) }
            setUiState(getUiState().update(SignInSucceededState))
        }
        is SignInResult.TwoFactorRequired -> {
            twoFactorRequired = true
            pendingChallenge = result.challenge
            setUiState(getUiState().update(TwoFactorRequiredState))
        }
        else -> updateUiForResult(result)
    }

    private fun updateUiForResult(result: SignInResult?) {
        // Runs for every result that reaches this method, including SignedIn, and passes true as
        // the last argument.
        loginMethod?.let { analyticsController.trackLogin(it, twoFactorRequired, true) }

        when (result) {
            is SignInResult.Success,
            is SignInResult.TwoFactorRequired,
            -> {
                // Should not reach here
            }

            is SignInResult.SignedIn -> {
                // Keeps the token on the controller and clears the challenge, so a repeated
                // two-factor submit reports a missing challenge.
                userController.token = result.token
                isTwoFactorVisible.value = true
                pendingChallenge = null
                setUiState(getUiState().update(SignedInState))
                // A separate second update, so isLoading is cleared on the state that already
                // holds SignedInState.
                setUiState(getUiState().update { isLoading = false })
            }

            SignInResult.InvalidCredentials -> {
                // Clears both the password and the two-factor code, so the user must type them
                // again.
                setUiState(getUiState().update {
                    isLoading = false
                    password = ""
                    twoFactorCode = ""
                    error = ErrorState(R.string.signIn_failure_invalid_credentials)
                })
            }
            SignInResult.NoSalt -> {
                setUiState(getUiState().update {
                    isLoading = false
                    error = ErrorState(R.string.signIn_failure_no_salt)
                })
            }
            SignInResult.UnconfirmedAccount -> {
                setUiState(getUiState().update {
                    isLoading = false
                    error = ErrorState(R.string.signIn_failure_unconfirmed_account)
                })
            }
            SignInResult.NoGoogleAccount -> {
                setUiState(getUiState().update {
                    isLoading = false
                    error = ErrorState(R.string.signIn_failure_no_google_account, ErrorState.Action())
                })
            }
            else -> {
                setUiState(getUiState().update {
                    isLoading = false
                    password = ""
                    error = ErrorState(R.string.signIn_failure_unknown)
                })
            }
        }
    }

    fun signInWithEmailAddressAndPassword() {
        val emailValid = Patterns.EMAIL_ADDRESS.matcher(getUiState().email).matches()

        // An invalid email only sets InvalidEmailState. It makes no network call and leaves
        // loginMethod unchanged.
        if (!emailValid) {
            setUiState(getUiState().update(InvalidEmailState))
        } else {
            loginMethod = LoginUser.Method.EMAIL
            setUiState(getUiState().update { isLoading = true })
            viewModelScope.launch {
                runCatching {
                    // Reads the email and password from the state at the moment the coroutine
                    // runs.
                    userController.signIn(getUiState().email, getUiState().password)
                }.onFailure {
                    onSignInError(it)
                }.onSuccess {
                    onSignInSuccess(it)
                }
            }
        }
    }

    fun signInWithTwoFactor() {
        val challenge = pendingChallenge
        // With no stored challenge, it shows an error and returns without setting isLoading.
        if (challenge == null) {
            setUiState(getUiState().update {
                error = ErrorState(R.string.two_factor_missing_challenge)
            })
            return
        }

        setUiState(getUiState().update { isLoading = true })
        viewModelScope.launch {
            runCatching {
                // The code is taken from the current state, paired with the challenge captured
                // before launch.
                userController.verifyTwoFactor(challenge, getUiState().twoFactorCode)
            }.onFailure {
                onSignInError(it)
            }.onSuccess {
                onSignInSuccess(it)
            }
        }
    }
}
