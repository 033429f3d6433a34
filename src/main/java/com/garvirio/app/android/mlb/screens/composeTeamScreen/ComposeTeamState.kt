/*
 * Holds the MLB compose-team screen's states and the coroutine bodies that load data into them.
 * Each task returns a suspend block for the caller to launch, and writes its results into the
 * ViewModel's fields instead of returning them. LoadScreenDataTask must run first:
 * LoadPlayerListTask only updates a state that is already Content, so a player list that arrives
 * before then is dropped. In LoadPlayerListTask the loading flag is cleared after both success and
 * failure, and a failure keeps the previous list.
 */
package com.garvirio.app.android.mlb.screens.composeTeamScreen

import actions.GetMlbComposeLineupPlayerListDataAction
import actions.GetMlbComposeTeamScreenDataAction
import cards.LineupCard
import com.apollographql.apollo.api.Optional
import com.garvirio.app.android.dto.mlb.models.MlbComposeScreenData
import kotlinx.coroutines.CoroutineScope
import lineup.LineupSlot
import lineup.LineupSlots

sealed class ComposeTeamState {
    object Loading : ComposeTeamState()

    /** The screen's data, and the player list of playerListSlot. */
    data class Content(
        val screenData: MlbComposeScreenData,
        val playerList: List<LineupCard> = emptyList(),
        val playerListSlot: LineupSlot? = null,
        val isPlayerListLoading: Boolean = false,
    ) : ComposeTeamState()

    object Error : ComposeTeamState()
}

/**
 * Whether the lineup being composed can be checked against the rules yet.
 */
sealed class ComposeTeamValidationState {
    /** Every slot is filled; isValid when the lineup rules hold. */
    data class Complete(val isValid: Boolean) : ComposeTeamValidationState()

    /**
     * At least one slot has no card, so the lineup rules are not checked.
     */
    object Incomplete : ComposeTeamValidationState()
}

/** Loads the leaderboard's rules and the saved lineup into the screen, and starts its clock. */
fun LoadScreenDataTask(
    viewModel: ComposeTeamScreenViewModel,
    fixtureSlug: String,
    leaderboardSlug: String,
): suspend CoroutineScope.() -> Unit = {
    viewModel.getMlbComposeTeamScreenDataAction.execute(
        GetMlbComposeTeamScreenDataAction.Params(fixtureSlug, leaderboardSlug, viewModel.lineupId),
    ).onSuccess { screenData ->
        viewModel.savedLineup = screenData.savedLineup
        // Content starts with an empty player list and no slot; the list fills in later, from
        // LoadPlayerListTask.
        viewModel.uiState = ComposeTeamState.Content(screenData)
        // When there is no saved lineup, the slots start from LoadPlayerListTask's counterpart,
        // LineupSlots.emptyLineup.
        viewModel.playersByPosition.value = screenData.savedLineup ?: LineupSlots.emptyLineup
        // This is recorded only after the data arrives, so the clock counts from a loaded screen,
        // not from the request.
        viewModel.startTimeMillis = viewModel.trustedClock.now().toEpochMilli()
    }.onFailure { viewModel.uiState = ComposeTeamState.Error }
}

/** Loads the player list for the slot, matching the search query, from after on. */
fun LoadPlayerListTask(
    viewModel: ComposeTeamScreenViewModel,
    after: Optional<String?>,
    position: LineupSlot,
): suspend CoroutineScope.() -> Unit = {
    viewModel.setPlayerListLoading(true)
    viewModel.getMlbComposeLineupPlayerListDataAction.execute(
        GetMlbComposeLineupPlayerListDataAction.Params(viewModel.searchQuery.value, position, after),
    ).onSuccess { cards ->
        (viewModel.uiState as? ComposeTeamState.Content)?.let { viewModel.uiState = it.copy(playerList = cards, playerListSlot = position) }
    }
    viewModel.setPlayerListLoading(false)
}
