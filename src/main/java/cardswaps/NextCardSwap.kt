package cardswaps

import java.time.Instant

/** When the user may swap a card again. */
data class NextCardSwap(val availableAt: Instant)
