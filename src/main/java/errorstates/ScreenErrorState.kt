package errorstates

/** A screen's error, with its reload control and, when button, a call to action of text buttonRes. */
class ScreenErrorState(
    val onClickReload: () -> Unit,
    val button: Boolean = false,
    val buttonRes: Int? = null,
)

/** The style of a screen's error panel: when button, a call to action of text buttonRes. */
class SettingsErrorState(
    val button: Boolean = false,
    val buttonRes: Int? = null,
)
