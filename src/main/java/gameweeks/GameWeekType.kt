package gameweeks

enum class GameWeekType { UPCOMING, LIVE, COMPLETED }
