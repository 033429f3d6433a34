/*
 * Holds the home header's collapse offset as Compose state; reset sets it back to 0.
 */
package home

import androidx.compose.runtime.mutableStateOf

/** The collapsing header of the home screen: how far it is collapsed, 0 when fully shown. */
class HomeScreenHeader {
    val collapsedOffset = mutableStateOf(0f)

    fun reset() {
        collapsedOffset.value = 0f
    }
}
