package si

/** Keeps a screen's state across its views. */
interface ScreenStore
