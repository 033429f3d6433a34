/*
 * Suspend actions over the server's account API for referrals and settings. Only
 * GetReferralMilestoneRewardsAction wraps failures in a Result; the other actions let the server's
 * exceptions reach the caller.
 */
package em

import ce.ClaimResult
import game.Sport
import ie.ReferralsSummary
import ie.UserSettings
import jj.ClaimRequest
import model.ReferralStatus
import referrals.ReferralMilestone
import server.GameServer

/** Opens the terms of service. */
class TermsAction

class GetUserReferralsSummaryAction(private val server: GameServer) {
    suspend operator fun invoke(): ReferralsSummary {
        // Each status costs its own server call and keeps only the list size, so building a
        // summary takes three calls.
        val count = { status: ReferralStatus -> server.account.referrals(status).size }
        return ReferralsSummary(count(ReferralStatus.PENDING), count(ReferralStatus.ACCEPTED), count(ReferralStatus.REWARDED))
    }
}

class GetReferralMilestoneRewardsAction(private val server: GameServer) {
    class Input(val sport: Sport)

    suspend operator fun invoke(input: Input): Result<ReferralMilestone?> = runCatching { server.account.referralMilestone(input.sport) }
}

class ClaimReferralRewardAction(private val server: GameServer) {
    class Input(val request: ClaimRequest)

    /**
     * A false answer gives Unclaimed, so this action never returns ClaimResult.Error.
     */
    suspend operator fun invoke(input: Input): ClaimResult =
        if (server.account.claimReferralReward(input.request.teamSlug())) ClaimResult.Success else ClaimResult.Unclaimed
}

class GetUserSettingsAction(private val server: GameServer) {
    suspend operator fun invoke(): UserSettings = server.account.settings()
}

/** Saves the user's settings. */
class UpdateUserSettingsAction
