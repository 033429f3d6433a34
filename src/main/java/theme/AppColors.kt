/*
 * Fixed colour stops for the coin, eth and item gradients, each listed from the first stop to the
 * last.
 */
package theme

import androidx.compose.ui.graphics.Color

object AppColors {
    object Gradients {
        val coins = listOf(Color(0xFFFFD54F), Color(0xFFFF8F00))
        val eth = listOf(Color(0xFF7986CB), Color(0xFF303F9F))
    }
}

object ItemGradient {
    val colors = arrayOf(Color(0xFF81C784), Color(0xFF2E7D32))
}
