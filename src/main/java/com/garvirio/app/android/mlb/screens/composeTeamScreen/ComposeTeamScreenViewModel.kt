/*
 * Holds the state of a lineup-building screen for a fixture and leaderboard taken from navigation
 * arguments. The chosen cards live in the playersByPosition flow, and the requirement-warning and
 * validation flows are derived from it. The selected slot and the search query drive player-list
 * loads through LoadPlayerListTask, while LoadScreenDataTask fills uiState. Picking a card writes
 * it into the current slot and moves selection to the next empty slot. Filter toggles are Compose
 * state that saveFilterPreferences copies into preferences, and onNextClick reports the time since
 * startTimeMillis before navigating onward.
 */
package com.garvirio.app.android.mlb.screens.composeTeamScreen

import actions.GetMlbComposeLineupPlayerListDataAction
import actions.GetMlbComposeTeamScreenDataAction
import actions.GetMlbTournamentInfoAction
import analytics.so5.mobile.nouns.TapTarget
import analytics.so5.mobile.payloads.TapNextComposeLineup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsController
import cards.LineupCard
import clock.TrustedClock
import com.apollographql.apollo.api.Optional
import com.garvirio.app.android.shared.ui.AppState
import com.google.gson.reflect.TypeToken
import com.garvirio.app.android.R
import components.SettingsErrorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lineup.LineupSlot
import lineup.LineupSlots
import navigation.Destination
import navigation.navigateTo
import playerdetails.PlayerDetailsBottomSheetViewModelProvider
import screenshots.DeviceScreenshotDetector
import search.SearchBarState
import preferences.ComposeTeamPreferences
import submitlineup.SubmitLineupScreenViewModel
import submitlineup.SubmitLineupScreenViewModelFactory
import tournamentinfo.TournamentInfoBottomSheetViewModelProvider
import warnings.LineupRequirementWarning
import uuid.parseUuid
import zj.ScreenErrorState
import java.util.UUID

class ComposeTeamScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val analyticsController: AnalyticsController,
    val getMlbComposeTeamScreenDataAction: GetMlbComposeTeamScreenDataAction,
    val getMlbComposeLineupPlayerListDataAction: GetMlbComposeLineupPlayerListDataAction,
    val getMlbTournamentInfoAction: GetMlbTournamentInfoAction,
    val deviceScreenshotDetector: DeviceScreenshotDetector,
    val playerDetailsBottomSheetViewModelProvider: PlayerDetailsBottomSheetViewModelProvider,
    val submitLineupScreenViewModelFactory: SubmitLineupScreenViewModelFactory,
    val trustedClock: TrustedClock,
    val composeTeamPreferences: ComposeTeamPreferences,
    val tournamentInfoBottomSheetViewModelProvider: TournamentInfoBottomSheetViewModelProvider,
) : ViewModel() {

    /**
     * Within this class it is only ever reset to null, in onNextClick, just before navigating to
     * the submit screen.
     */
    var submitLineupViewModel: SubmitLineupScreenViewModel? = null

    /**
     * Epoch milliseconds compared against trustedClock in onNextClick; while it is null no tap
     * event is tracked.
     */
    var startTimeMillis: Long? = null

    /**
     * Serves both as the pool for availableCards and as the baseline for hasUnsavedChanges; while
     * null, availableCards returns an empty list.
     */
    var savedLineup: Map<LineupSlot, LineupCard?>? = null

    /**
     * Starts as Loading; requirementWarning and setPlayerListLoading act only once this is
     * Content.
     */
    var uiState: ComposeTeamState by mutableStateOf<ComposeTeamState>(ComposeTeamState.Loading)

    /**
     * The plain key is tried before the prefixed one; if both slugs are absent, neither screen
     * data nor player lists are ever loaded.
     */
    val fixtureSlug: String? =
        savedStateHandle.get<String>("fixtureSlug") ?: savedStateHandle.get<String>("mlb_fixtureSlug")

    val leaderboardSlug: String? =
        savedStateHandle.get<String>("leaderboardSlug") ?: savedStateHandle.get<String>("mlb_leaderboardSlug")

    val lineupId: UUID? =
        savedStateHandle.get<String>("lineupId")?.let { parseUuid(it) }

    /**
     * Each write replaces the whole map, so the derived flows below re-emit on every change.
     */
    val playersByPosition: MutableStateFlow<Map<LineupSlot, LineupCard?>> =
        MutableStateFlow(LineupSlots.emptyLineup)

    /**
     * The warning reads uiState only when the lineup changes, so a later change to uiState alone
     * does not re-emit it.
     */
    val remainingSlots: Flow<LineupRequirementWarning?> =
        playersByPosition.map { requirementWarning(it) }

    val validationState: Flow<ComposeTeamValidationState> =
        playersByPosition.map { lineup ->
            val isLineupComplete = lineup.values.all { it != null }
            // Once every slot is filled, this is true exactly when fewer than minCount cards of
            // the required category are placed, giving Complete(false).
            val hasWarning = requirementWarning(lineup) != null
            if (isLineupComplete) {
                ComposeTeamValidationState.Complete(!hasWarning)
            } else {
                ComposeTeamValidationState.Incomplete
            }
        }

    /**
     * Retrying from the error state runs loadData again.
     */
    val tournamentErrorState = ScreenErrorState(
        message = { stringResource(R.string.compose_error_loading_tournament) },
        reload = ::loadData,
    )

    val tournamentInfoSheetState = SettingsErrorState(SettingsErrorState.Type.NONE)

    val isRefreshing = mutableStateOf(false)

    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")

    val selectedPosition: MutableStateFlow<LineupSlot> =
        MutableStateFlow(LineupSlot.STARTING_PITCHER)

    /**
     * Defaults are third on and the others off; saveFilterPreferences writes their current values
     * to preferences.
     */
    val isThirdFilterActive = mutableStateOf(true)
    val isFirstFilterActive = mutableStateOf(false)
    val isSecondFilterActive = mutableStateOf(false)

    init {
        loadData()

        // Reload the player list for the selected position whenever the debounced search query changes.
        viewModelScope.launch {
            // flatMapLatest cancels the previous position's inner flow, and onStart emits "" so a
            // new position loads at once instead of waiting 500 ms. If the current query is also
            // "", distinctUntilChanged drops the duplicate, so one load runs. The query text
            // itself is discarded by map, and the task receives Optional.Absent.
            selectedPosition
                .flatMapLatest { position ->
                    searchQuery
                        .debounce(500L)
                        .onStart { emit("") }
                        .distinctUntilChanged()
                        .map { position }
                }
                .collect { position ->
                    if (fixtureSlug != null && leaderboardSlug != null) {
                        // Launched as a separate coroutine so collection continues, which also
                        // means an earlier load is not cancelled by a newer emission.
                        viewModelScope.launch(
                            block = LoadPlayerListTask(this@ComposeTeamScreenViewModel, Optional.Absent, position),
                        )
                    }
                }
        }
    }

    private fun loadData() {
        // Without both slugs this does nothing, which leaves uiState at Loading.
        if (fixtureSlug != null && leaderboardSlug != null) {
            viewModelScope.launch(block = LoadScreenDataTask(this, fixtureSlug, leaderboardSlug))
        }
    }

    // Returns a warning when the remaining empty slots can no longer satisfy the minimum count required by the rules.
    private fun requirementWarning(lineup: Map<LineupSlot, LineupCard?>): LineupRequirementWarning? {
        val state = uiState
        var warning: LineupRequirementWarning? = null
        if (state is ComposeTeamState.Content) {
            val requirement = state.screenData.lineupRules.categoryRequirement
            if (requirement != null) {
                val category = requirement.category
                val selectedCount = lineup.values.count { it?.category == category }
                // Uses the literal 7 rather than the map size. Example: minCount 3 with one
                // matching card and 5 filled gives 3 - 1 = 2, which is not above 2 empty slots, so
                // there is no warning. At 6 filled with still one matching card, 2 > 1 produces
                // the warning.
                val emptySlots = 7 - lineup.values.filterNotNull().size
                val minCount = requirement.minCount
                if (minCount - selectedCount > emptySlots) {
                    warning = LineupRequirementWarning(minCount, category)
                }
            }
        }
        return warning
    }

    suspend fun saveFilterPreferences() {
        composeTeamPreferences.firstFilter.set(isFirstFilterActive.value)
        composeTeamPreferences.secondFilter.set(isSecondFilterActive.value)
        composeTeamPreferences.thirdFilter.set(isThirdFilterActive.value)
    }

    /**
     * Offers saved cards that are not already placed (matched by id) and whose player has any
     * position accepted by the selected slot.
     */
    fun availableCards(): List<LineupCard> {
        val lineup = playersByPosition.value
        val position = selectedPosition.value
        return savedLineup?.values?.filterNotNull()
            ?.filter { card -> lineup.values.filterNotNull().none { it.id == card.id } }
            ?.filter { card ->
                card.player.positions.any { playerPosition ->
                    LineupSlots.positions(position).contains(playerPosition)
                }
            }
            ?: emptyList()
    }

    @Composable
    fun searchBarState(): SearchBarState {
        // Collecting both flows here recomposes the bar on query or slot changes, and typing
        // writes straight into searchQuery, which feeds the debounced load pipeline.
        return SearchBarState(
            searchQuery.collectAsState().value,
            { query: String -> searchQuery.value = query },
            stringResource(
                R.string.compose_search_position,
                LineupSlots.displayName(selectedPosition.collectAsState().value),
            ),
        )
    }

    fun hasUnsavedChanges(): Boolean {
        val isLineupEmpty = playersByPosition.value.values.all { it == null }
        // An empty lineup with no saved lineup counts as unchanged. A filled lineup with no saved
        // lineup compares a list against null and reports true. Otherwise the card ids are
        // compared slot by slot in map iteration order.
        if (!isLineupEmpty || savedLineup != null) {
            val currentCardIds = playersByPosition.value.values.map { it?.id }
            val savedCardIds = savedLineup?.values?.map { it?.id }
            return currentCardIds != savedCardIds
        }
        return false
    }

    fun selectPosition(newPosition: LineupSlot) {
        // The query is cleared before the slot changes so that the new slot's inner flow starts
        // from an empty query.
        searchQuery.update { "" }
        selectedPosition.update { newPosition }
    }

    fun onNextClick(appState: AppState) {
        val startTime = startTimeMillis
        if (startTime != null) {
            // A missing lineupId is reported as an empty string.
            val lineupIdString = lineupId?.toString() ?: ""
            val timeSpentMillis = trustedClock.now().toEpochMilli() - startTime
            val payload = TapNextComposeLineup(timeSpentMillis, lineupIdString)
            val tracker = analyticsController.tracker
            tracker.sink.trackTap(
                TapTarget.NEXT_COMPOSE_LINEUP,
                tracker.gson.getAdapter(TypeToken.get(TapNextComposeLineup::class.java)).toJson(payload),
            )
        }
        // Navigation happens whether or not the tap was tracked.
        submitLineupViewModel = null
        navigateTo(appState.navController, Destination.SUBMIT_LINEUP)
    }

    fun onCardSelected(card: LineupCard?) {
        // Passing null clears the selected slot.
        val lineup = playersByPosition.value.toMutableMap()
        lineup[selectedPosition.value] = card
        playersByPosition.update { lineup }
        if (playersByPosition.value.values.any { it == null }) {
            // Move on to the next empty slot, wrapping around the slot order.
            var slotIndex = (selectedPosition.value.index + 1) % LineupSlot.values().size
            val firstIndex = slotIndex
            while (true) {
                val slot = LineupSlot.values().first { it.index == slotIndex }
                if (playersByPosition.value[slot] == null) {
                    selectPosition(slot)
                    return
                }
                slotIndex++
                slotIndex %= LineupSlot.values().size
                if (slotIndex == firstIndex) {
                    return
                }
            }
        }
        // Reached only when no slot is empty. Because the position did not change, the flow
        // pipeline would not reload on its own, so the list for the current slot is reloaded here.
        if (fixtureSlug != null && leaderboardSlug != null) {
            viewModelScope.launch(block = LoadPlayerListTask(this, Optional.Absent, selectedPosition.value))
        }
    }

    fun setPlayerListLoading(isLoading: Boolean) {
        // Does nothing while uiState is not Content.
        val state = uiState
        if (state is ComposeTeamState.Content) {
            uiState = state.copy(isPlayerListLoading = isLoading)
        }
    }
}
