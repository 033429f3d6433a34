/*
 * Sign-in outcomes form a sealed hierarchy, so a when over SignInResult must cover every case.
 * Beside them sit the referral counts per step and the user's email settings.
 */
package ie

/** What the server answers to a sign-in. */
sealed class SignInResult {
    /**
     * Signed in with no further step.
     */
    object Success : SignInResult()

    /** The account asks for a second factor: send its code with this challenge. */
    data class TwoFactorRequired(val challenge: String) : SignInResult()

    /** Signed in after the second factor, with the session's token. */
    data class SignedIn(val token: String) : SignInResult()

    object InvalidCredentials : SignInResult()

    /** The account has no password salt yet: its password must be set again. */
    object NoSalt : SignInResult()

    /**
     * The credentials matched an account that is not yet confirmed.
     */
    object UnconfirmedAccount : SignInResult()

    /** The account was made with Google and has no password. */
    object NoGoogleAccount : SignInResult()
}

/** How many of the user's referrals are at each step. */
data class ReferralsSummary(val pending: Int, val accepted: Int, val rewarded: Int)

data class UserSettings(val email: String, val marketingEmails: Boolean)
