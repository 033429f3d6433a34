package game

enum class Sport { SO5, NBA, MLB }
