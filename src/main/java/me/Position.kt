package me

/** The positions a swapped mlb card can be received for; All names no single one. */
enum class Position { G, P, IF, OF, DH, All }
