package components

import androidx.compose.runtime.mutableStateOf

/** The error shown in a screen's toolbar or settings area. */
class SettingsErrorState(type: Type) {
    enum class Type { NONE }

    val type = mutableStateOf(type)
}
