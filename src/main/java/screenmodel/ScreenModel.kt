package screenmodel

/** What the screen that shows a ViewModel hands it. */
interface ScreenModel
