/*
 * Loads the referral milestone rewards for one sport and claims rewards against the loaded
 * milestone. The sport comes from the saved "sportId" argument. When that argument is missing or
 * matches no Sport, the screen goes straight to Error. reload moves state from Loading to Content
 * or Error. Claiming reads the current Content state, so it can succeed only after a load has
 * succeeded. It claims the referral reward first and may then claim a sport-specific reward keyed
 * by the team's UUID.
 */
package com.garvirio.app.android.user.screens.referrals.referralMilestonesScreen

import analytics.AnalyticsController
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvirio.app.android.R
import carddetails.So5CardDetailsScreenViewModelProvider
import em.ClaimReferralRewardAction
import em.GetReferralMilestoneRewardsAction
import fm.ClaimMlbRewardsAction
import fm.GetMlbCardRewardDetailsAction
import fm.MlbCardDetailsScreenViewModelProvider
import gm.ClaimNbaRewardsAction
import gm.GetNbaCardRewardDetailsAction
import gm.NbaCardDetailsScreenViewModelProvider
import hm.GetSo5CardRewardDetailsAction
import game.Sport
import jj.ClaimRequest
import km.CardRewardDetails
import kotlinx.coroutines.launch
import ni.CoroutineRunner
import rewards.RewardsScreenViewModelFactory
import tournaments.Navigator
import uuid.parseUuid
import zj.ScreenErrorState
import me.SportType
import ce.ClaimResult

class ReferralMilestonesScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val analyticsController: AnalyticsController,
    private val claimMlbReferralRewardsAction: ClaimMlbRewardsAction,
    private val claimNbaReferralRewardsAction: ClaimNbaRewardsAction,
    private val claimReferralRewardAction: ClaimReferralRewardAction,
    private val getReferralMilestoneRewardsAction: GetReferralMilestoneRewardsAction,
    private val getMlbCardRewardDetailsAction: GetMlbCardRewardDetailsAction,
    private val getNbaCardRewardDetailsAction: GetNbaCardRewardDetailsAction,
    private val getSo5CardRewardDetailsAction: GetSo5CardRewardDetailsAction,
    private val mlbCardDetailsScreenViewModelProvider: MlbCardDetailsScreenViewModelProvider,
    private val nbaCardDetailsScreenViewModelProvider: NbaCardDetailsScreenViewModelProvider,
    private val rewardsScreenViewModelFactory: RewardsScreenViewModelFactory,
    private val so5CardDetailsScreenViewModelProvider: So5CardDetailsScreenViewModelProvider
) : ViewModel() {
    /**
     * Compose observes this state. It starts as Loading and changes only through setState.
     */
    val state = mutableStateOf<ScreenState>(ScreenState.Loading)
    /**
     * The sport is resolved once, at construction. It is null when the key is missing or when no
     * Sport has the parsed id.
     */
    private val sport = savedStateHandle.get<String>("sportId")?.let { sportId ->
        val id = sportId.toInt()
        Sport.values().firstOrNull { it.id == id }
    }
    /**
     * The message is a composable lambda, so stringResource runs only inside composition, and
     * reload serves as the retry callback.
     */
    val errorState = ScreenErrorState(ScreenErrorState.Type.NONE, message = { stringResource(R.string.referrals_error_fetching_milestones) }, reload = ::reload)
    var navigator: Navigator? = null

    /**
     * With a valid sport the state stays Loading until reload is called.
     */
    init {
        if (sport == null) {
            setState(ScreenState.Error)
        }
    }

    fun reload() {
        // Loading is set first so that a retry shows loading while the request runs.
        setState(ScreenState.Loading)
        if (sport == null) {
            setState(ScreenState.Error)
        } else {
            // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                getReferralMilestoneRewardsAction(GetReferralMilestoneRewardsAction.Input(sport))
                    .onSuccess { setState(ScreenState.Content(it)) }
                    .onFailure { setState(ScreenState.Error) }
            }
        }
    }

    private fun setState(newState: ScreenState) {
        state.value = newState
    }

    // Claims the referral reward, then the sport-specific reward for baseball and NBA.
    private suspend fun claimReward(request: ClaimRequest, type: SportType): ClaimResult {
        val currentState = state.value
        if (currentState !is ScreenState.Content) return ClaimResult.Unclaimed
        // A Content state without a milestone has nothing to claim against.
        val milestone = currentState.milestone ?: return ClaimResult.Unclaimed
        val teamSlug = request.teamSlug()

        // The request must target the milestone's team. When the milestone has no team, any
        // non-null slug fails this check.
        if (teamSlug != milestone.team?.slug()) {
            return ClaimResult.Unclaimed
        }

        val result = CoroutineRunner.run {
            claimReferralRewardAction(ClaimReferralRewardAction.Input(request))
        }

        // The sport-specific claim is attempted only after the referral claim succeeds.
        if (result.isFailure) {
            return ClaimResult.Unclaimed
        }

        // For BASEBALL, the MLB claim's result replaces the referral result. For other non-NBA
        // types, the referral result is returned, and a null result becomes Unclaimed.
        return when (type) {
            SportType.BASEBALL -> claimMlbReward(request.teamSlug())
            SportType.NBA -> claimNbaReward(request.teamSlug())
            else -> result.getOrNull()
        } ?: ClaimResult.Unclaimed
    }

    private suspend fun loadCardRewardDetails(sport: Sport?, sportId: String): CardRewardDetails? {
        // Only MLB, NBA and SO5 have a details action. Any other sport, including null, returns
        // null without calling one.
        val result = when (sport) {
            Sport.MLB -> CoroutineRunner.run { getMlbCardRewardDetailsAction(GetMlbCardRewardDetailsAction.Input(sportId)) }
            Sport.NBA -> CoroutineRunner.run { getNbaCardRewardDetailsAction(GetNbaCardRewardDetailsAction.Input(sportId)) }
            Sport.SO5 -> CoroutineRunner.run { getSo5CardRewardDetailsAction(GetSo5CardRewardDetailsAction.Input(sportId)) }
            else -> return null
        }

        // Failures collapse to null, so callers cannot tell a failure from missing details.
        return result.getOrNull()
    }

    private suspend fun claimMlbReward(teamSlug: String): ClaimResult {
        // A slug that does not parse as a UUID yields Unclaimed without calling the claim action.
        val uuid = parseUuid(teamSlug) ?: return ClaimResult.Unclaimed
        val result = CoroutineRunner.run {
            claimMlbReferralRewardsAction(ClaimMlbRewardsAction.Input(listOf(uuid)))
        }
        return result.getOrNull() ?: ClaimResult.Unclaimed
    }

    private suspend fun claimNbaReward(teamSlug: String): ClaimResult {
        // Mirrors claimMlbReward, sending the single team UUID to the NBA claim action.
        val uuid = parseUuid(teamSlug) ?: return ClaimResult.Unclaimed
        val result = CoroutineRunner.run {
            claimNbaReferralRewardsAction(ClaimNbaRewardsAction.Input(listOf(uuid)))
        }
        return result.getOrNull() ?: ClaimResult.Unclaimed
    }
}
