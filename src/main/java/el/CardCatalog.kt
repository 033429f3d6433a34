/*
 * State of the player list's rarity catalog, and a comparator that sorts rarities by declaration
 * order. cards and showEmptyState are plain vars, so changing them does not notify Compose.
 */
package el

import ee.Card
import li.CardItemState
import preferences.ComposeTeamPreferences

/**
 * The card rarities that the player list can show, one item each, or its empty state.
 * onCustomize(applyChanges, rarities) hands on the rarities that the user picks.
 */
class CardCatalog(
    val preferences: ComposeTeamPreferences,
    val onCustomize: (Boolean, Set<Card.Rarity>?) -> Unit,
) {
    var cards: Map<Card.Rarity, CardItemState> = emptyMap()
    var showEmptyState: Boolean = false
}

/** What a tap on a rarity's catalog item picks. */
data class CardRarityClickHandler(val rarity: Card.Rarity)

/** From the most common rarity to the scarcest. */
class CardRarityComparator : Comparator<Card.Rarity> {
    /**
     * Compares ordinals: COMMON (0) against RARE (2) gives a negative result, so COMMON sorts
     * first.
     */
    override fun compare(a: Card.Rarity, b: Card.Rarity): Int = a.ordinal.compareTo(b.ordinal)
}
