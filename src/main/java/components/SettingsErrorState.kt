/*
 * Like ScreenErrorState, but without reload or message; type is observable Compose state.
 */
package components

import androidx.compose.runtime.mutableStateOf

/** The error shown in a screen's toolbar or settings area. */
class SettingsErrorState(
    type: Type = Type.NONE,
    val showsLoadingLines: Boolean = true,
    val backgroundResId: Int? = null,
) {
    enum class Type { NONE }

    val type = mutableStateOf(type)
}
