package errorstate

import androidx.compose.ui.graphics.Color

/** An error panel on a light or coloured background, with a retry control. */
class RetryableErrorState(
    val lightBackground: Boolean,
    val backgroundColor: Color? = null,
    val onRetry: () -> Unit,
)

/** An error panel on a light or coloured background. */
class SettingsErrorState(
    val lightBackground: Boolean,
    val backgroundColor: Color? = null,
)
