// Part of the game-server stand-in (see GameServer.kt): accounts and their sign-in, referrals and
// settings.
package server

import game.Sport
import ie.SignInResult
import ie.UserSettings
import java.util.UUID
import km.CardRewardDetails
import model.ReferralStatus
import referrals.Referral
import referrals.ReferralMilestone

class AccountServer(private val server: GameServer) {
    /**
     * password is null for an account made with Google; hasSalt is false for an old account whose
     * password must be set again; twoFactorCode, when set, is asked after the password.
     */
    data class Account(
        val email: String,
        val password: String?,
        val user: GameServer.User,
        val confirmed: Boolean = true,
        val hasSalt: Boolean = true,
        val twoFactorCode: String? = null,
        val suspended: Boolean = false,
    )

    private val accounts = LinkedHashMap<String, Account>()
    private val challenges = HashMap<String, Account>()
    private val referrals = ArrayList<Referral>()
    private val milestones = HashMap<Sport, ReferralMilestone>()
    private val rewardCards = HashMap<String, CardRewardDetails>()
    private val claimedTeams = HashSet<String>()
    private val claimedRewards = HashSet<UUID>()
    private val settings = HashMap<String, UserSettings>()

    // region back office
    fun register(account: Account) {
        accounts[account.email] = account
        settings[account.email] = UserSettings(account.email, marketingEmails = false)
    }

    fun refer(referral: Referral) {
        referrals += referral
    }

    fun publishMilestone(sport: Sport, milestone: ReferralMilestone) {
        milestones[sport] = milestone
    }

    fun publishRewardCard(sportId: String, card: CardRewardDetails) {
        rewardCards[sportId] = card
    }
    // endregion

    // region API
    /**
     * A suspended account is refused; see Account for the other answers. A plain sign-in answers
     * with the session's token.
     */
    fun signIn(email: String, password: String): SignInResult {
        val account = accounts[email] ?: return SignInResult.InvalidCredentials
        if (account.suspended) throw GameServer.Refused("Account suspended")
        return when {
            account.password == null -> SignInResult.NoGoogleAccount
            !account.hasSalt -> SignInResult.NoSalt
            account.password != password -> SignInResult.InvalidCredentials
            !account.confirmed -> SignInResult.UnconfirmedAccount
            account.twoFactorCode != null -> SignInResult.TwoFactorRequired(UUID.randomUUID().toString()).also { challenges[it.challenge] = account }
            else -> startSession(account)
        }
    }

    /** A wrong code leaves the challenge for another try; the right one signs in and uses it up. */
    fun verifyTwoFactor(challenge: String, code: String): SignInResult {
        val account = challenges[challenge] ?: return SignInResult.InvalidCredentials
        if (account.twoFactorCode != code) return SignInResult.InvalidCredentials
        challenges.remove(challenge)
        return startSession(account)
    }

    fun referrals(status: ReferralStatus): List<Referral> {
        server.currentUser()
        return referrals.filter { it.status == status }
    }

    fun referralMilestone(sport: Sport): ReferralMilestone? {
        server.currentUser()
        return milestones[sport]
    }

    fun rewardCardDetails(sportId: String): CardRewardDetails {
        server.currentUser()
        return rewardCards[sportId] ?: throw NoSuchElementException("No reward card for $sportId")
    }

    /** False when the team's reward was claimed already. */
    fun claimReferralReward(teamSlug: String): Boolean {
        server.currentUser()
        return claimedTeams.add(teamSlug)
    }

    /** False when one of the rewards was claimed already; then none is. */
    fun claimSportRewards(ids: List<UUID>): Boolean {
        server.currentUser()
        if (ids.any { it in claimedRewards }) return false
        return claimedRewards.addAll(ids)
    }

    fun settings(): UserSettings {
        val user = server.currentUser()
        return settings.getValue(accounts.values.first { it.user == user }.email)
    }
    // endregion

    /** Signs the account's user in and answers with the session's token. */
    private fun startSession(account: Account) = SignInResult.SignedIn(UUID.randomUUID().toString()).also { server.signIn(account.user) }
}
