/*
 * Runs the NBA team-building screen: it reads a fixture slug, a leaderboard slug and an optional
 * lineup id from saved state, then loads either an existing lineup or the matching tournament. The
 * result is exposed as a Compose-observed screen state of Loading, Idle or Loaded. A lineup drawer
 * view model and a player list view model are built when the class is constructed and share the
 * drawer's card flow and card position. This class handles their callbacks for clearing the
 * search, selecting a card and navigating to submission. Query, conflict and tournament-info
 * changes copy the Loaded state and do nothing in any other state.
 */
package com.garvirio.app.android.nba.screens.composeTeamScreen

import actions.ComposeNbaLineupsForLeaderboardAction
import actions.DetailedNbaLeaderboardsForFixtureAction
import analytics.AnalyticsController
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import clock.TrustedClock
import com.garvirio.app.android.R
import com.garvirio.app.android.dto.nba.models.ComposeLineup
import com.garvirio.app.android.dto.nba.models.ComposeLineupCardData
import com.garvirio.app.android.nba.screens.composeTeamScreen.ComposeTeamState.Idle
import com.garvirio.app.android.nba.screens.composeTeamScreen.ComposeTeamState.Loaded
import com.garvirio.app.android.nba.screens.composeTeamScreen.ComposeTeamState.Loading
import conflict.LineupConflictData
import lineup.LineupDrawerViewModelFactory
import lineup.PlayerListViewModelFactory
import ni.CoroutineRunner
import preferences.ComposeTeamPreferences
import screenshots.DeviceScreenshotDetector
import submitlineup.SubmitLineupScreenViewModel
import submitlineup.SubmitLineupScreenViewModelFactory
import tournamentinfo.TournamentInfoBottomSheetViewModelProvider
import uuid.parseUuid
import zj.ScreenErrorState
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ComposeTeamScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsController: AnalyticsController,
    private val getDetailedNbaLeaderboardsForFixtureAction: DetailedNbaLeaderboardsForFixtureAction,
    private val getComposeNbaLineupsForLeaderboardAction: ComposeNbaLineupsForLeaderboardAction,
    private val deviceScreenshotDetector: DeviceScreenshotDetector,
    private val submitLineupScreenViewModelFactory: SubmitLineupScreenViewModelFactory,
    private val trustedClock: TrustedClock,
    private val composeTeamPreferences: ComposeTeamPreferences,
    private val tournamentInfoBottomSheetViewModelProvider: TournamentInfoBottomSheetViewModelProvider,
    playerListViewModelFactory: PlayerListViewModelFactory,
    lineupDrawerViewModelFactory: LineupDrawerViewModelFactory,
) : ViewModel() {

    /**
     * Starts as Loading and stays there if either slug is missing, because nothing is launched in
     * that case; a failed or unmatched load moves it to Idle.
     */
    private var screenState by mutableStateOf<ComposeTeamState>(Loading)

    private val fixtureSlug: String? = savedStateHandle["fixtureSlug"]
    private val leaderboardSlug: String? = savedStateHandle["leaderboardSlug"]
    /**
     * A present lineup id means an existing lineup is loaded for editing; a null id means a new
     * lineup is built from the fixture's tournament.
     */
    val lineupId: UUID? = savedStateHandle.get<String>("lineupId")?.let { parseUuid(it) }

    private var selectedTournamentId: Long? = null

    private var selectedLineup: ComposeLineup? = null
    var submitLineupViewModel: SubmitLineupScreenViewModel? = null

    private var isLineupDrawerVisible by mutableStateOf(false)
    private var isPlayerListVisible by mutableStateOf(false)
    private var isTournamentInfoVisible by mutableStateOf(false)

    /**
     * The tournament id is passed as a lambda, so the drawer reads the current value each time it
     * calls it rather than the value at construction.
     */
    internal val lineupDrawerViewModel = lineupDrawerViewModelFactory.create(
        lineupId = lineupId,
        selectedTournamentId = { selectedTournamentId },
        clearQuery = ::clearQuery,
        onNavigateToSubmitLineupScreen = ::onNavigateToSubmitLineupScreen,
    )

    /**
     * The drawer's own card flow and card position are handed over, so both view models work on
     * the same card slots.
     */
    internal val playerListViewModel = playerListViewModelFactory.create(
        leaderboardsRequest = leaderboardSlug,
        initialDetailedLeaderboardSlug = fixtureSlug,
        lineupId = lineupId.toString(),
        cards = lineupDrawerViewModel.cards,
        cardsPosition = lineupDrawerViewModel.cardsPosition,
        onSelectCard = ::onSelectCard,
    )

    /**
     * Retrying from the error UI runs loadData, which takes the same branch as the initial load.
     */
    private val errorState = ScreenErrorState(
        message = { stringResource(R.string.compose_error_loading_tournament) },
        reload = ::loadData,
    )

    init {
        if (leaderboardSlug != null && fixtureSlug != null) {
            viewModelScope.launch {
                if (lineupId != null) {
                    loadComposeLineup(leaderboardSlug, fixtureSlug, lineupId)
                } else {
                    loadCardDetails(fixtureSlug, leaderboardSlug)
                }
            }
        }
    }

    internal fun getScreenState() = screenState
    internal fun setScreenState(state: ComposeTeamState) {
        screenState = state
    }

    private fun loadData() {
        if (leaderboardSlug != null && fixtureSlug != null) {
            viewModelScope.launch {
                if (lineupId != null) {
                    loadComposeLineup(leaderboardSlug, fixtureSlug, lineupId)
                } else {
                    loadCardDetails(fixtureSlug, leaderboardSlug)
                }
            }
        }
    }

    /**
     * Resets both the query held in the screen state and the player list's search text, so the two
     * stay in step; does nothing unless the state is Loaded.
     */
    private fun clearQuery() {
        val state = getScreenState()
        if (state is Loaded) {
            setScreenState(state.copy(query = ""))
            playerListViewModel.searchQuery.value = ""
        }
    }

    private fun onNavigateToSubmitLineupScreen() {
        submitLineupViewModel = null
    }

    private fun onSelectCard(card: ComposeLineupCardData) {
        // A card already used in another lineup asks for confirmation instead of being selected.
        card.otherLineup?.let { otherLineup ->
            val state = getScreenState()
            if (state is Loaded) {
                setScreenState(state.copy(lineupConflict = LineupConflictData(otherLineup.name, card)))
            }
        } ?: lineupDrawerViewModel.selectCard(card)
    }

    fun setTournamentInfoDrawerVisibility(isVisible: Boolean) {
        val state = getScreenState()
        if (state is Loaded) {
            setScreenState(state.copy(showTournamentInfoDrawer = isVisible))
        }
    }

    /**
     * Fetches every lineup for the leaderboard pair and keeps the one whose id matches; a failed
     * request or no match leaves the screen Idle.
     */
    private suspend fun loadComposeLineup(leaderboardsSlug: String, detailedLeaderboardSlug: String, lineupId: UUID) {
        val result = CoroutineRunner.run { getComposeNbaLineupsForLeaderboardAction.execute(leaderboardsSlug, detailedLeaderboardSlug) }
        if (result.isFailure) {
            setScreenState(Idle)
            return
        }
        val composeLineupsResponse = result.getOrThrow()
        val composeLineup = composeLineupsResponse.lineups.find { it.id == lineupId }
        if (composeLineup == null) {
            setScreenState(Idle)
            return
        }
        selectedLineup = composeLineup
        // The player list gets its own mutable copy of the saved cards, while the drawer's flow is
        // set to the same lineup's cards.
        playerListViewModel.selectedCards = composeLineup.cards?.toMutableList()
        val cards = composeLineup.cards!!
        lineupDrawerViewModel.cards.update { cards }
        setScreenState(Loaded(composeLineupsResponse.tournament))
    }

    private suspend fun loadCardDetails(fixtureSlug: String, leaderboardSlug: String) {
        val result = CoroutineRunner.run { getDetailedNbaLeaderboardsForFixtureAction.execute(fixtureSlug) }
        if (result.isFailure) {
            setScreenState(Idle)
            return
        }
        val fixture = result.getOrThrow()
        // The first leaderboard whose slug matches wins; no match ends in Idle.
        val tournament = fixture.tournaments.find { it.slug == leaderboardSlug }
        if (tournament == null) {
            setScreenState(Idle)
            return
        }
        // A new lineup starts Loaded with an empty query; the other two arguments are false and
        // null.
        setScreenState(Loaded(tournament, "", false, null))
    }

    // Persists the three visibility flags in the compose team preferences.
    private suspend fun savePreferences() {
        composeTeamPreferences.lineupDrawerVisible.set(isLineupDrawerVisible)
        composeTeamPreferences.playerListVisible.set(isPlayerListVisible)
        composeTeamPreferences.tournamentInfoVisible.set(isTournamentInfoVisible)
    }

    /**
     * Reports whether the drawer's cards differ from the loaded lineup, compared slot by slot by
     * card id, so order matters. For example, drawer ids [a, null] against saved [a, b] differ and
     * give true, while an empty drawer with no loaded lineup gives false.
     */
    internal fun hasUnsavedChanges(): Boolean {
        val cards = lineupDrawerViewModel.cards.value
        // With no loaded lineup, the right-hand side is null, so any filled slot makes the lists
        // unequal and the result true.
        return if (cards.any { it != null } || selectedLineup != null) {
            cards.map { it?.id } != selectedLineup?.cards?.map { it?.id }
        } else {
            false
        }
    }

}
