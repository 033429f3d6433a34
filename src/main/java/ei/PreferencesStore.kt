package ei

/** Keeps a screen's preferences. */
interface PreferencesStore
