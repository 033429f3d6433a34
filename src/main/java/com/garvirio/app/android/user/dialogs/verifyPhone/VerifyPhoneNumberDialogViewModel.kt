/*
 * Holds the phone-verification dialog's state in Compose mutable state, so each setState
 * recomposes whatever read getState. Both tracking methods map the error text and screenshot flag
 * into a TapVerifyPhoneNumber payload. They serialize it to JSON with the tracker's Gson adapter
 * and send it to the sink under their own tap target. Changing the country revalidates the stored
 * number for the new region.
 */
package com.garvirio.app.android.user.dialogs.verifyPhone

import actions.CheckCodeAction
import actions.VerifyPhoneNumberAction
import analytics.AnalyticsController
import analytics.so5.mobile.nouns.TapTarget
import analytics.so5.mobile.payloads.TapVerifyPhoneNumber
import android.os.CountDownTimer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import mappers.TapVerifyPhoneNumberMapper
import screenshots.DeviceScreenshotDetector
import java.util.Locale

class VerifyPhoneNumberDialogViewModel(
    private val analyticsController: AnalyticsController,
    private val checkPhoneNumberVerificationCodeAction: CheckCodeAction,
    private val verifyPhoneNumberAction: VerifyPhoneNumberAction,
    private val deviceScreenshotDetector: DeviceScreenshotDetector,
) : ViewModel() {
    private val state = mutableStateOf(VerifyPhoneNumberDialogState())

    fun getState() = state.value

    private var countDownTimer: CountDownTimer? = null

    /**
     * Cancels any running countdown and replaces the whole state with a new default
     * VerifyPhoneNumberDialogState.
     */
    fun clearTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        setState(VerifyPhoneNumberDialogState())
    }

    fun setState(newState: VerifyPhoneNumberDialogState) {
        state.value = newState
    }

    fun trackSendVerificationCode(error: String, isScreenshotPermitted: Boolean) {
        val payload = TapVerifyPhoneNumberMapper.map(error, isScreenshotPermitted)
        val tracker = analyticsController.tracker
        tracker.sink.trackTap(TapTarget.SEND_VERIFICATION_CODE, tracker.gson.getAdapter(TapVerifyPhoneNumber::class.java).toJson(payload))
    }

    fun trackVerifyCode(error: String, isScreenshotPermitted: Boolean) {
        val payload = TapVerifyPhoneNumberMapper.map(error, isScreenshotPermitted)
        val tracker = analyticsController.tracker
        tracker.sink.trackTap(TapTarget.VERIFY_CODE, tracker.gson.getAdapter(TapVerifyPhoneNumber::class.java).toJson(payload))
    }

    fun updateCountryCode(phoneNumberUtil: PhoneNumberUtil, newCountryCode: String) {
        val currentState = getState()
        // A number that cannot be parsed for the new region counts as invalid.
        val isValidPhoneNumber = try {
            // Region codes are uppercased with Locale.ROOT, so "us" becomes "US" whatever the
            // device language.
            phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(currentState.phoneNumber, newCountryCode.uppercase(Locale.ROOT)))
        } catch (e: NumberParseException) {
            false
        }
        // isSMSSent goes back to null, so a code sent for the previous country no longer counts as
        // sent.
        setState(currentState.copy(countryCode = newCountryCode, isSMSSent = null, isValidPhoneNumber = isValidPhoneNumber))
    }
}
