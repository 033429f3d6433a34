package zj

import androidx.compose.runtime.Composable

/** A screen's error: its message, and what its reload control does. */
class ScreenErrorState(
    val type: Type = Type.NONE,
    val message: (@Composable () -> String)? = null,
    val reload: () -> Unit,
) {
    enum class Type { NONE }
}
