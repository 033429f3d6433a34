/*
 * ViewModel for a team-composing screen that reads its navigation arguments, loads a lineup for a
 * leaderboard slug, and places the lineup's cards into position slots. The drawer and player-list
 * view models share the search query, the selected position, the lineup and the allowed rarities
 * with it. Loading starts in init and can be rerun through the error state's reload. On success,
 * rarity filters and restriction flags are set before the player list refreshes and uiState
 * becomes Success. hasLineupChanged compares the drawer's current lineup with the snapshot taken
 * at load time.
 */
package com.garvirio.app.android.so5.screens.composeTeamScreen

import analytics.AnalyticsController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import clock.TrustedClock
import com.garvirio.app.android.R
import dl.LineupDrawerViewModelFactory
import dl.PlayerListViewModelFactory
import ee.Card
import ee.ComposeCardData
import ee.ComposeLineup
import el.CardCatalog
import el.CardRarityClickHandler
import el.CardRarityComparator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import li.CardItemState
import ni.CoroutineRunner
import nk.GetComposeSo5LineupAction
import nk.GetDetailedSo5LeaderboardAction
import ok.ComposeFormatters
import pk.Position
import pk.emptyComposeLineup
import preferences.ComposeTeamPreferences
import screenshots.DeviceScreenshotDetector
import search.SearchBarState
import submitlineup.SubmitLineupDestination
import submitlineup.SubmitLineupScreenViewModelFactory
import tournamentinfo.TournamentInfoBottomSheetViewModel
import tournamentinfo.TournamentInfoBottomSheetViewModelFactory
import tournamentinfo.TournamentInfoBottomSheetViewModelProvider
import zj.ScreenErrorState

class ComposeTeamScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsController: AnalyticsController,
    private val composeTeamPreferences: ComposeTeamPreferences,
    private val getDetailedSo5LeaderboardAction: GetDetailedSo5LeaderboardAction,
    private val getComposeSo5LineupAction: GetComposeSo5LineupAction,
    private val deviceScreenshotDetector: DeviceScreenshotDetector,
    private val trustedClock: TrustedClock,
    val submitLineupScreenViewModelFactory: SubmitLineupScreenViewModelFactory,
    val tournamentInfoBottomSheetViewModelFactory: TournamentInfoBottomSheetViewModelFactory,
    val tournamentInfoBottomSheetViewModelProvider: TournamentInfoBottomSheetViewModelProvider,
    lineupDrawerViewModelFactory: LineupDrawerViewModelFactory,
    playerListViewModelFactory: PlayerListViewModelFactory
) : ViewModel() {

    /**
     * Starts as Loading, and loading replaces it with Success or Error; setHeaderState only
     * rewrites an existing Success.
     */
    val uiState = mutableStateOf<ComposeTeamUiState>(ComposeTeamUiState.Loading)

    // Nav arguments
    private val fixtureId: String? = savedStateHandle["fixtureId"]
    private val fixtureSlug: String? = savedStateHandle["fixtureSlug"]
    /**
     * Falls back to the prefixed key; if neither key is present, loadData launches nothing and
     * uiState stays Loading.
     */
    private val leaderboardSlug: String? =
        savedStateHandle["leaderboardSlug"] ?: savedStateHandle["so5_leaderboardSlug"]
    private val lineupId: String? = savedStateHandle["lineupId"]

    /**
     * Arrives as a string, so a non-numeric value becomes null and no slot is preselected after
     * loading.
     */
    private val missingPlayerIndex: Int? =
        savedStateHandle.get<String>("missingPlayerIndex")?.toIntOrNull()

    /**
     * Passed to the player list view model; it is set from the tournament on load and can be
     * narrowed through applyPlayerCustomizations.
     */
    private val allowedCardRarities = mutableStateOf<Set<Card.Rarity>>(emptySet())

    /**
     * Snapshot of the lineup as loaded, which hasLineupChanged compares against.
     */
    private var composeLineup: Map<Position, ComposeCardData?> = emptyComposeLineup
    var isUnrestricted: Boolean = false
    var submitLineupDestination: SubmitLineupDestination? = null
    var leaderboardId: Long? = null
    var tournamentInfoBottomSheetViewModel: TournamentInfoBottomSheetViewModel? = null

    // Search query
    private val searchQuery = MutableStateFlow("")

    internal val cardCatalog = CardCatalog(composeTeamPreferences, ::applyPlayerCustomizations)

    private fun clearQuery() {
        searchQuery.update { "" }
    }

    private fun onNavigateToSubmitLineupScreen() {
        submitLineupDestination = null
    }

    private fun setLineup(lineup: ComposeLineup) {
        updateCardFilters(lineup)
        updateLineupFlags(lineup)
    }

    /**
     * leaderboardId is passed as a lambda so the drawer reads its current value each time rather
     * than the null it holds at construction.
     */
    internal val lineupDrawerViewModel = lineupDrawerViewModelFactory.create(
        lineupId,
        { leaderboardId },
        ::clearQuery,
        ::onNavigateToSubmitLineupScreen
    )
    /**
     * The list shares the drawer's position and lineup flows, so picking a card in the list goes
     * straight to the drawer's onSelectCard.
     */
    internal val playerListViewModel = playerListViewModelFactory.create(
        searchQuery,
        fixtureId,
        leaderboardSlug,
        lineupId,
        lineupDrawerViewModel.position,
        lineupDrawerViewModel.lineup,
        allowedCardRarities,
        lineupDrawerViewModel::onSelectCard
    )

    /**
     * Collecting both flows as Compose state makes the bar recompose when the query or the
     * selected position changes.
     */
    @Composable
    fun searchBar(): SearchBarState {
        val query = searchQuery.collectAsState().value
        val position = lineupDrawerViewModel.position.collectAsState().value
        return SearchBarState(
            query,
            { newQuery -> searchQuery.value = newQuery },
            stringResource(
                R.string.compose_search_position,
                ComposeFormatters.label(position)
            )
        )
    }

    val commonFilterEnabled = mutableStateOf(false)
    val rareFilterEnabled = mutableStateOf(false)
    val superRareFilterEnabled = mutableStateOf(false)
    val uniqueFilterEnabled = mutableStateOf(false)

    /**
     * Retrying from the error screen reruns the same loading path as init.
     */
    val screenErrorState = ScreenErrorState(
        message = { stringResource(R.string.compose_error_loading_tournament) },
        reload = ::loadData
    )

    init {
        loadData()
    }

    /**
     * Loads nothing without a leaderboard slug; the fixture id is optional and passed through as
     * is.
     */
    private fun loadData() {
        if (leaderboardSlug != null) {
            viewModelScope.launch {
                loadComposeLineup(fixtureId, leaderboardSlug)
            }
        }
    }

    private suspend fun loadComposeLineup(fixtureId: String?, slug: String) {
        CoroutineRunner.run {
            getComposeSo5LineupAction(fixtureId, slug)
        }.onSuccess { result ->
            // Each card takes its position's slot; once that slot is taken, it goes to the extra slot
            val lineup = emptyComposeLineup.toMutableMap()
            // For example, with two cards whose positions map to the same slot, the first fills
            // that slot and the second goes to EXTRA; any later card for a taken slot replaces
            // whatever EXTRA holds.
            result.cards.forEach { card ->
                val position = ComposeFormatters.position(card.playerPosition)
                if (lineup[position] == null) {
                    lineup[position] = card
                } else {
                    lineup[Position.EXTRA] = card
                }
            }
            // The snapshot is stored alongside the drawer update, so hasLineupChanged is false
            // right after a successful load.
            composeLineup = lineup
            lineupDrawerViewModel.lineup.update { lineup }
            // Empty slots are taken in the map's iteration order. For example, if the empty slots
            // are [A, B] and the index is 1, B is selected; an index of 2 or a negative index
            // selects GOALKEEPER.
            missingPlayerIndex?.let { index ->
                val emptySlots = lineupDrawerViewModel.lineup.value.entries.filter { it.value == null }
                lineupDrawerViewModel.position.update {
                    if (index >= 0 && index < emptySlots.size) {
                        emptySlots[index].key
                    } else {
                        Position.GOALKEEPER
                    }
                }
            }
            // Filters and flags are set before the refresh, so the player list reloads with the
            // new allowed rarities.
            setLineup(result.lineup)
            playerListViewModel.refresh()
            uiState.value = ComposeTeamUiState.Success(result.lineup, false)
        }.onFailure {
            uiState.value = ComposeTeamUiState.Error
        }
    }

    /**
     * Same flow as loadComposeLineup but without placing cards into slots, so the drawer's lineup
     * and the snapshot are left unchanged.
     */
    private suspend fun loadLineupById(lineupId: String) {
        CoroutineRunner.run {
            getDetailedSo5LeaderboardAction(lineupId)
        }.onSuccess { lineup ->
            setLineup(lineup)
            playerListViewModel.refresh()
            uiState.value = ComposeTeamUiState.Success(lineup, false)
        }.onFailure {
            uiState.value = ComposeTeamUiState.Error
        }
    }

    /**
     * Writes each toggle to its own preference; the unique toggle is stored under ultraRareFilter.
     */
    private suspend fun saveFilterPreferences() {
        composeTeamPreferences.commonFilter.set(commonFilterEnabled.value)
        composeTeamPreferences.rareFilter.set(rareFilterEnabled.value)
        composeTeamPreferences.superRareFilter.set(superRareFilterEnabled.value)
        composeTeamPreferences.ultraRareFilter.set(uniqueFilterEnabled.value)
    }

    /**
     * Null rarities keep the current set; with applyChanges false, the change is only recorded and
     * the list is not reloaded.
     */
    private fun applyPlayerCustomizations(applyChanges: Boolean, rarities: Set<Card.Rarity>?) {
        if (rarities != null) {
            allowedCardRarities.value = rarities
        }
        if (applyChanges) {
            playerListViewModel.reload()
        }
    }

    /**
     * Compares card ids slot by slot in iteration order, so the same cards moved to other slots
     * count as a change.
     */
    fun hasLineupChanged(): Boolean =
        lineupDrawerViewModel.lineup.value.values.map { it?.id } != composeLineup.values.map { it?.id }

    private fun updateCardFilters(lineup: ComposeLineup) {
        // A missing tournament or rarity list allows every Rarity value.
        allowedCardRarities.value = lineup.tournament?.rarities?.toSet()
            ?: Card.Rarity.values().toSet()

        // Each allowed rarity, sorted by the comparator, becomes an enabled card item with its own
        // click handler.
        val cardItems = allowedCardRarities.value.sortedWith(CardRarityComparator())
            .associateWith {
                val onClick = CardRarityClickHandler(it)
                CardItemState(ComposeFormatters.cardsFor(it), onClick, true)
            }
        cardCatalog.cards = cardItems
    }

    private fun updateLineupFlags(lineup: ComposeLineup) {
        // A restrictionCount of zero or less, or a missing one, counts as unrestricted; for
        // example, 0 gives true and 3 gives false.
        cardCatalog.showEmptyState = lineup.tournament?.restrictionCount?.let { it <= 0 } ?: true
        isUnrestricted = lineup.tournament?.restrictionCount?.let { it <= 0 } ?: true
    }

    /**
     * Ignored while loading or in error; on Success it rebuilds the state with only the header
     * flag changed.
     */
    fun setHeaderState(headerState: Boolean) {
        val state = uiState.value
        if (state is ComposeTeamUiState.Success) {
            uiState.value = state.build { this.headerState = headerState }
        }
    }
}
