package actions

/** Sends the code that verifies the user's phone number. */
class VerifyPhoneNumberAction

/** Checks the code that the user received. */
class CheckCodeAction
