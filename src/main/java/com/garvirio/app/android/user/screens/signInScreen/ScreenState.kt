/*
 * Holds the state of the sign-in screen and the named changes that several results apply to it.
 * The step moves from CREDENTIALS through TWO_FACTOR to SIGNED_IN. Both update forms return a new
 * ScreenState: the block form copies first, and each StateChange returns a copy with its fields
 * set. The changes differ in what they reset. SignedInState leaves isLoading as it was, while the
 * other three set it to false.
 */
package com.garvirio.app.android.user.screens.signInScreen

import androidx.annotation.StringRes
import com.garvirio.app.android.R

/** A sign-in error's message; action, when set, is what the error offers to do. */
data class ErrorState(@StringRes val message: Int, val action: Action? = null) {
    /** Sign in with Google instead. */
    class Action {
        /**
         * Every Action equals every other, so two ErrorStates with the same message and an action
         * compare equal.
         */
        override fun equals(other: Any?) = other is Action

        override fun hashCode() = 0
    }
}

enum class Step { CREDENTIALS, TWO_FACTOR, SIGNED_IN }

data class ScreenState(
    var email: String = "",
    var password: String = "",
    var twoFactorCode: String = "",
    var isLoading: Boolean = false,
    var error: ErrorState? = null,
    var step: Step = Step.CREDENTIALS,
) {
    /** A copy with block's changes. */
    fun update(block: ScreenState.() -> Unit): ScreenState = copy().apply(block)

    fun update(change: StateChange): ScreenState = change.applyTo(this)
}

/** A change of the screen that several results share. */
interface StateChange {
    fun applyTo(state: ScreenState): ScreenState
}

object InvalidEmailState : StateChange {
    /**
     * The typed email and password are kept; only loading and the error change.
     */
    override fun applyTo(state: ScreenState) = state.copy(isLoading = false, error = ErrorState(R.string.signIn_invalid_email))
}

object TwoFactorRequiredState : StateChange {
    override fun applyTo(state: ScreenState) = state.copy(isLoading = false, error = null, step = Step.TWO_FACTOR)
}

object SignInSucceededState : StateChange {
    override fun applyTo(state: ScreenState) = state.copy(isLoading = false, error = null, step = Step.SIGNED_IN)
}

object SignedInState : StateChange {
    override fun applyTo(state: ScreenState) = state.copy(error = null, step = Step.SIGNED_IN)
}
