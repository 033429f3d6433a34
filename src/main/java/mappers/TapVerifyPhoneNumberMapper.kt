/*
 * Builds the phone-verification tap event for analytics from a screen context, a success flag and
 * the error text or an empty string.
 */
package mappers

import analytics.so5.mobile.nouns.Screen
import analytics.so5.mobile.payloads.TapContext
import analytics.so5.mobile.payloads.TapVerifyPhoneNumber

object TapVerifyPhoneNumberMapper {
    /** An empty error is a success; the error's text is sent only where screenshots are permitted, as it may hold the number. */
    fun map(error: String, isScreenshotPermitted: Boolean) = TapVerifyPhoneNumber(
        TapContext(Screen.PHONE_VERIFICATION_SCREEN),
        error.isEmpty(),
        if (isScreenshotPermitted) error else "",
    )
}
