package appearanceflows

import appearancemappers.PlayerAppearance
import kotlinx.coroutines.flow.StateFlow

/** An appearance as the screen shows it; loadPastPerformances fetches the player's earlier scores. */
class AppearanceFlow(
    val appearance: PlayerAppearance,
    val isLoading: StateFlow<Boolean>,
    val loadPastPerformances: () -> Unit,
)
