package gameweeks

/** value is the gameWeekType route argument. */
enum class GameWeekType(val value: String) { UPCOMING("upcoming"), LIVE("live"), COMPLETED("completed") }
