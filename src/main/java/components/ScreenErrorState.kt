/*
 * Holds a screen's load-error state. Only type is Compose state, so setting type.value recomposes
 * whatever reads it. The other fields are fixed when the object is built, so changing them means
 * building a new ScreenErrorState.
 */
package components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * What a screen shows when it fails to load (type), and what its reload control does; a rarity's
 * screen also says whether it draws loading lines and its background colour resource.
 */
class ScreenErrorState(
    type: Type = Type.NONE,
    val isRefreshing: Boolean = false,
    val indicatorColors: List<Color>? = null,
    val message: String? = null,
    val reload: () -> Unit,
    val showsLoadingLines: Boolean = true,
    val backgroundResId: Int? = null,
) {
    enum class Type { NONE }

    val type = mutableStateOf(type)
}
