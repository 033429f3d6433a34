package settings

/** The app's settings. */
interface AppSettings
