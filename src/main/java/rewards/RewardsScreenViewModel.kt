/*
 * Holds a rewards screen's list and its callbacks. It claims one reward at a time through the
 * injected suspend function and publishes each outcome as Compose state for the screen to observe.
 * claim runs in viewModelScope, so a claim still running is cancelled when the ViewModel is
 * cleared.
 */
package rewards

import account.ClaimRewardsResult
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import carddetails.So5CardDetailsScreenViewModel
import com.garvirio.app.android.shared.ui.screens.rewardsScreen.models.RewardModel
import kotlinx.coroutines.launch

/** Reveals the rewards one by one and claims them. */
class RewardsScreenViewModel(
    val rewards: List<RewardModel>,
    val cardDetailsViewModel: (String) -> So5CardDetailsScreenViewModel,
    private val claimReward: suspend (RewardModel) -> ClaimRewardsResult,
    val onClose: () -> Unit,
    val onTapStats: (String) -> Unit,
    val onViewed: () -> Unit,
    val onRevealed: (RewardModel, Int, String) -> Unit,
) : ViewModel() {
    /**
     * Null until the first claim finishes. Each finished claim overwrites it, so with two claims
     * in flight the one that finishes last is the one that stays.
     */
    val claimResult = mutableStateOf<ClaimRewardsResult?>(null)

    fun claim(reward: RewardModel) {
        viewModelScope.launch { claimResult.value = claimReward(reward) }
    }
}

class RewardsScreenViewModelFactory {
    fun create(
        rewards: List<RewardModel>,
        cardDetailsViewModel: (String) -> So5CardDetailsScreenViewModel,
        claimReward: suspend (RewardModel) -> ClaimRewardsResult,
        onClose: () -> Unit,
        onTapStats: (String) -> Unit,
        onViewed: () -> Unit,
        onRevealed: (RewardModel, Int, String) -> Unit,
    ) = RewardsScreenViewModel(rewards, cardDetailsViewModel, claimReward, onClose, onTapStats, onViewed, onRevealed)
}
