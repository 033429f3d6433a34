/*
 * Settings of an error panel. ScreenErrorState adds a composable message and a required reload
 * callback to the style fields it shares with SettingsErrorState. Both default to a visible panel
 * of type NONE with no label or event.
 */
package zj

import androidx.compose.runtime.Composable

/**
 * A screen's error: its message, and what its reload control does; a lineup's panel is styled as
 * special edition and labelled with its rarity, and shown (isVisible) with the event it sends.
 */
class ScreenErrorState(
    val type: Type = Type.NONE,
    val message: (@Composable () -> String)? = null,
    val lineupSpecialEdition: Boolean = false,
    val rarityLabel: String? = null,
    val isVisible: Boolean = true,
    val associatedSendEvent: String? = null,
    val reload: () -> Unit,
) {
    enum class Type { NONE }
}

/** The style of a screen's error panel, or of a lineup's. */
class SettingsErrorState(
    val type: Type = Type.NONE,
    val lineupSpecialEdition: Boolean = false,
    val rarityLabel: String? = null,
    val isVisible: Boolean = true,
    val associatedSendEvent: String? = null,
) {
    enum class Type { NONE }
}
