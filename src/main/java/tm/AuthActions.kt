package tm

import com.garvirio.app.android.user.screens.signInScreen.SignInScreenViewModel
import dm.UserController
import em.TermsAction
import yj.UrlRepository

/** Where the sign-in screen's links and buttons lead (terms, help), and whom they call back. */
internal class AuthActions(
    val urlRepository: UrlRepository,
    val termsAction: TermsAction,
    val callbacks: SignInCallbacks,
    val userController: UserController,
)

/** The sign-in screen, as the auth actions call it back. */
internal class SignInCallbacks(val viewModel: SignInScreenViewModel)
