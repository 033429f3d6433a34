package li

import el.CardRarityClickHandler

/** One item of the card catalog. */
data class CardItemState(val text: String, val onClick: CardRarityClickHandler, val enabled: Boolean)
