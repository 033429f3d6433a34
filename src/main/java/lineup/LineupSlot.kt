/*
 * Defines the seven mlb lineup slots. LineupSlots derives from them the empty lineup, each slot's
 * display name and the player positions allowed in each slot. index follows declaration order from
 * 0 to 6.
 */
package lineup

import cards.LineupCard
import model.PlayerPosition
import th.Strings

/** The seven slots of an mlb lineup, in the order the drawer shows them. */
enum class LineupSlot(val index: Int) {
    STARTING_PITCHER(0),
    RELIEF_PITCHER(1),
    CORNER_INFIELDER(2),
    MIDDLE_INFIELDER(3),
    OUTFIELDER(4),
    HITTER(5),
    FLEX(6),
}

object LineupSlots {
    /**
     * Every slot maps to null. associateWith keeps the enum's order, so iteration follows the
     * drawer order.
     */
    val emptyLineup: Map<LineupSlot, LineupCard?> = LineupSlot.values().associateWith { null }

    fun displayName(slot: LineupSlot): String = Strings.normalize(slot.name)

    /** The player positions that may fill the slot: the rule of availableCards and of the player list. */
    fun positions(slot: LineupSlot): List<PlayerPosition> =
        when (slot) {
            LineupSlot.STARTING_PITCHER -> listOf(PlayerPosition.STARTING_PITCHER)
            LineupSlot.RELIEF_PITCHER -> listOf(PlayerPosition.RELIEF_PITCHER)
            // Corner infield takes first base, third base and designated hitter.
            LineupSlot.CORNER_INFIELDER -> listOf(
                PlayerPosition.FIRST_BASE,
                PlayerPosition.THIRD_BASE,
                PlayerPosition.DESIGNATED_HITTER,
            )
            // Middle infield takes catcher, second base and shortstop.
            LineupSlot.MIDDLE_INFIELDER -> listOf(
                PlayerPosition.CATCHER,
                PlayerPosition.SECOND_BASE,
                PlayerPosition.SHORTSTOP,
            )
            LineupSlot.OUTFIELDER -> listOf(PlayerPosition.OUTFIELD)
            // HITTER is the union of the corner, middle and outfield lists, so any position but
            // the two pitchers fits.
            LineupSlot.HITTER -> listOf(
                PlayerPosition.FIRST_BASE,
                PlayerPosition.THIRD_BASE,
                PlayerPosition.DESIGNATED_HITTER,
                PlayerPosition.CATCHER,
                PlayerPosition.SECOND_BASE,
                PlayerPosition.SHORTSTOP,
                PlayerPosition.OUTFIELD,
            )
            // FLEX takes all nine positions, pitchers included, so any card fits it.
            LineupSlot.FLEX -> PlayerPosition.values().toList()
        }
}
