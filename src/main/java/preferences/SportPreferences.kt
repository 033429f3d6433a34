package preferences

/** The user's sport choices. */
class SportPreferences
