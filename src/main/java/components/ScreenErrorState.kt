package components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/** What a screen shows when it fails to load (type), and what its reload control does. */
class ScreenErrorState(
    type: Type,
    val isRefreshing: Boolean,
    val indicatorColors: List<Color>?,
    val message: String?,
    val reload: () -> Unit,
) {
    enum class Type { NONE }

    val type = mutableStateOf(type)
}
