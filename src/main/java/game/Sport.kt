package game

/** id is the sportId route argument. */
enum class Sport(val id: Int) { SO5(1), NBA(2), MLB(3) }
