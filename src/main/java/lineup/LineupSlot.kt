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
    val emptyLineup: Map<LineupSlot, LineupCard?> = LineupSlot.values().associateWith { null }

    fun displayName(slot: LineupSlot): String = Strings.normalize(slot.name)

    /** The player positions that may fill the slot: the rule of availableCards and of the player list. */
    fun positions(position: LineupSlot): List<PlayerPosition> =
        when (position.ordinal) {
            0 -> listOf(PlayerPosition.STARTING_PITCHER)
            1 -> listOf(PlayerPosition.RELIEF_PITCHER)
            2 -> listOf(
                PlayerPosition.FIRST_BASE,
                PlayerPosition.THIRD_BASE,
                PlayerPosition.DESIGNATED_HITTER,
            )
            3 -> listOf(
                PlayerPosition.CATCHER,
                PlayerPosition.SECOND_BASE,
                PlayerPosition.SHORTSTOP,
            )
            4 -> listOf(PlayerPosition.OUTFIELD)
            5 -> listOf(
                PlayerPosition.FIRST_BASE,
                PlayerPosition.THIRD_BASE,
                PlayerPosition.DESIGNATED_HITTER,
                PlayerPosition.CATCHER,
                PlayerPosition.SECOND_BASE,
                PlayerPosition.SHORTSTOP,
                PlayerPosition.OUTFIELD,
            )
            6 -> PlayerPosition.values().toList()
            else -> throw NoWhenBranchMatchedException()
        }
}
