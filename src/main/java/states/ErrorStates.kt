package states

/** An error panel that shows socio rewards, reacting in a rarity's colours, with a retry control. */
class RetryableErrorState(
    val showSocioRewards: Boolean,
    val reactionRarity: String? = null,
    val retryAction: () -> Unit,
)

/** An error panel that shows socio rewards, reacting in a rarity's colours. */
class ErrorState(
    val showSocioRewards: Boolean,
    val reactionRarity: String? = null,
)
