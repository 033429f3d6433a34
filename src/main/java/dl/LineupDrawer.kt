/*
 * Two ViewModels for composing an so5 lineup in a drawer. LineupDrawerViewModel owns the selected
 * position and the lineup map. PlayerListViewModel reads both as StateFlows and lists the cards
 * that fit them. Selecting a card calls back into the drawer, which writes the card into the
 * selected slot and clears the search. The list does not update by itself, so refresh must run
 * again to drop the chosen card. The factories only pass their arguments on to the constructors.
 */
package dl

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.Card
import ee.ComposeCardData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ni.CoroutineRunner
import ok.ComposeFormatters
import pk.Position
import pk.emptyComposeLineup
import server.GameServer

/** The lineup being composed: its slots and the selected one. */
class LineupDrawerViewModel(
    val lineupId: String?,
    val leaderboardId: () -> Long?,
    private val clearQuery: () -> Unit,
    val onNavigateToSubmitLineupScreen: () -> Unit,
) : ViewModel() {
    /**
     * Starts on GOALKEEPER. This is the slot that onSelectCard fills and that the player list
     * filters by.
     */
    val position = MutableStateFlow(Position.GOALKEEPER)
    val lineup = MutableStateFlow(emptyComposeLineup)

    /** Puts the card in the selected slot and clears the search. */
    fun onSelectCard(card: ComposeCardData) {
        // Map + replaces any card already in that slot, so the earlier card leaves the lineup.
        lineup.update { it + (position.value to card) }
        clearQuery()
    }
}

class LineupDrawerViewModelFactory {
    fun create(
        lineupId: String?,
        leaderboardId: () -> Long?,
        clearQuery: () -> Unit,
        onNavigateToSubmitLineupScreen: () -> Unit,
    ) = LineupDrawerViewModel(lineupId, leaderboardId, clearQuery, onNavigateToSubmitLineupScreen)
}

/**
 * The user's cards that fit the selected slot: of an allowed rarity, matching the query, not yet
 * in the lineup.
 */
class PlayerListViewModel(
    private val server: GameServer,
    private val searchQuery: StateFlow<String>,
    val fixtureId: String?,
    val leaderboardSlug: String?,
    val lineupId: String?,
    private val position: StateFlow<Position>,
    private val lineup: StateFlow<Map<Position, ComposeCardData?>>,
    private val allowedCardRarities: State<Set<Card.Rarity>>,
    val onSelectCard: (ComposeCardData) -> Unit,
) : ViewModel() {
    val players = mutableStateOf<List<ComposeCardData>>(emptyList())

    fun refresh() {
        viewModelScope.launch {
            // Fetches all cards on every refresh and filters them here; on failure, players keeps
            // its previous list.
            CoroutineRunner.run { server.so5Cards() }.onSuccess { cards ->
                val inLineup = lineup.value.values.mapNotNull { it?.id }.toSet()
                // EXTRA accepts any position; otherwise the server's position name is mapped to a
                // Position that must equal the selected slot. Names match the query ignoring case.
                // Cards whose id is already in any slot are left out, so one card cannot fill two
                // slots.
                players.value = cards.filter { card ->
                    (position.value == Position.EXTRA || ComposeFormatters.position(card.playerPosition) == position.value) &&
                        card.rarity in allowedCardRarities.value &&
                        card.playerName.contains(searchQuery.value, ignoreCase = true) &&
                        card.id !in inLineup
                }
            }
        }
    }

    /**
     * Launches a new fetch the same way as refresh; a fetch already running is not cancelled.
     */
    fun reload() = refresh()
}

class PlayerListViewModelFactory(private val server: GameServer) {
    fun create(
        searchQuery: StateFlow<String>,
        fixtureId: String?,
        leaderboardSlug: String?,
        lineupId: String?,
        position: StateFlow<Position>,
        lineup: StateFlow<Map<Position, ComposeCardData?>>,
        allowedCardRarities: State<Set<Card.Rarity>>,
        onSelectCard: (ComposeCardData) -> Unit,
    ) = PlayerListViewModel(server, searchQuery, fixtureId, leaderboardSlug, lineupId, position, lineup, allowedCardRarities, onSelectCard)
}
