/*
 * Generic dropdown model whose labels are composable lambdas, so they can read string resources
 * when drawn; selected is one DropdownItem.
 */
package li

import androidx.compose.runtime.Composable

data class DropdownItem<T>(val value: T, val label: @Composable () -> String)

/** A dropdown: its items, its label, whether it is open, and the selected item. */
data class DropdownState<T>(
    val items: List<DropdownItem<T>>,
    val label: @Composable () -> String,
    val expanded: Boolean,
    val selected: DropdownItem<T>,
)
