/*
 * emptyComposeLineup maps every slot to null in enum order and is the lineup's starting value.
 */
package pk

import ee.ComposeCardData

/** A lineup's slots, in the order the drawer shows them; EXTRA takes any position. */
enum class Position { GOALKEEPER, DEFENDER, MIDFIELDER, FORWARD, EXTRA }

val emptyComposeLineup: Map<Position, ComposeCardData?> = Position.values().associateWith { null }
