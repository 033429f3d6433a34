/*
 * The nine positions from which LineupSlots.positions draws each slot's allowed list.
 */
package model

/** A baseball player's fielding position. */
enum class PlayerPosition {
    STARTING_PITCHER,
    RELIEF_PITCHER,
    CATCHER,
    FIRST_BASE,
    SECOND_BASE,
    THIRD_BASE,
    SHORTSTOP,
    OUTFIELD,
    DESIGNATED_HITTER,
}
