/*
 * Loads the user's referrals of one status into Compose state; the factory supplies the server.
 * The screen shares one currentTime state across its lists. ReferralMilestone gives the referrals
 * needed for a reward and its team.
 */
package referrals

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Instant
import kotlinx.coroutines.launch
import model.ReferralStatus
import ni.CoroutineRunner
import server.GameServer

data class Referral(val nickname: String, val status: ReferralStatus, val invitedAt: Instant)

/** The user's referrals of one status; currentTime is the screen's, shared by its lists. */
class ReferralsListViewModel(
    private val server: GameServer,
    val currentTime: MutableState<Instant>,
    val status: ReferralStatus,
) : ViewModel() {
    /** Null until loaded, or when loading failed. */
    val referrals = mutableStateOf<List<Referral>?>(null)

    fun load() {
        viewModelScope.launch {
            // A failure sets null, so null means either not loaded or failed. Calling load again
            // launches another request, and the last one to finish wins.
            referrals.value = CoroutineRunner.run { server.account.referrals(status) }.getOrNull()
        }
    }
}

class ReferralsListViewModelFactory(private val server: GameServer) {
    fun create(currentTime: MutableState<Instant>, status: ReferralStatus) = ReferralsListViewModel(server, currentTime, status)
}

/** A referral milestone: how many referrals it takes and the team whose card it rewards. */
data class ReferralMilestone(val referralsNeeded: Int, val team: Team?) {
    /**
     * The slug is read through slug().
     */
    class Team(private val slug: String) {
        fun slug() = slug
    }
}
