package lineup

import cards.LineupCard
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
    val emptyLineup: Map<LineupSlot, LineupCard?> = LineupSlot.values().associateWith { null }

    fun displayName(slot: LineupSlot): String = Strings.normalize(slot.name)
}
