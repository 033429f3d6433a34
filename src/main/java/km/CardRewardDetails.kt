package km

/** The card that a referral reward gives. */
data class CardRewardDetails(val cardName: String, val rarity: String)
