/*
 * A message for the UI, given either as literal text or as a string resource id.
 */
package uimessage

import androidx.annotation.StringRes

sealed class UiMessage {
    data class Text(val text: String) : UiMessage()

    data class StringResource(@StringRes val resId: Int) : UiMessage()
}
