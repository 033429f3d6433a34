package com.garvirio.app.android.user.dialogs.verifyPhone

/**
 * isSMSSent: null until a code is asked for; isSMSValidated: the code was checked;
 * isValidPhoneNumber: the number is valid for the country.
 */
data class VerifyPhoneNumberDialogState(
    val phoneNumber: String = "",
    val countryCode: String = "",
    val isSMSSent: Boolean? = null,
    val isSMSValidated: Boolean = false,
    val isValidPhoneNumber: Boolean = false,
)
