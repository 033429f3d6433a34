/*
 * Keeps the nba lineup being built and lets a player list fill it. LineupDrawerViewModel owns the
 * slot list and the selected slot index as state flows. PlayerListViewModel receives both
 * read-only, plus onSelectCard. Passing selectCard as onSelectCard sends a tapped card back into
 * the drawer, which then moves to the next empty slot.
 */
package lineup

import androidx.lifecycle.ViewModel
import com.garvirio.app.android.dto.nba.models.ComposeLineupCardData
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The nba lineup being composed: its slots and the selected one. */
class LineupDrawerViewModel(
    val lineupId: UUID?,
    val selectedTournamentId: () -> Long?,
    private val clearQuery: () -> Unit,
    val onNavigateToSubmitLineupScreen: () -> Unit,
) : ViewModel() {
    /**
     * Starts with SLOTS nulls. cardsPosition indexes into this list, so it must stay from 0 to
     * SLOTS - 1 or selectCard throws.
     */
    val cards = MutableStateFlow<List<ComposeLineupCardData?>>(List(SLOTS) { null })
    val cardsPosition = MutableStateFlow(0)

    /** Puts the card in the selected slot, moves to the next empty one and clears the search. */
    fun selectCard(card: ComposeLineupCardData) {
        // A fresh copy is assigned so the StateFlow, which skips values equal to the current one,
        // emits the change. The card is set before the position moves.
        val slots = cards.value.toMutableList().also { it[cardsPosition.value] = card }
        cards.value = slots
        // Example: [A, null, C, null, null] at position 1 with card B gives [A, B, C, null, null]
        // and position 3. When no slot is empty, the position stays on the slot just filled.
        slots.indexOfFirst { it == null }.takeIf { it >= 0 }?.let { cardsPosition.value = it }
        clearQuery()
    }

    companion object {
        /**
         * Sets the length of every new lineup.
         */
        const val SLOTS = 5
    }
}

class LineupDrawerViewModelFactory {
    fun create(
        lineupId: UUID?,
        selectedTournamentId: () -> Long?,
        clearQuery: () -> Unit,
        onNavigateToSubmitLineupScreen: () -> Unit,
    ) = LineupDrawerViewModel(lineupId, selectedTournamentId, clearQuery, onNavigateToSubmitLineupScreen)
}

/** The cards the user can put in the selected slot; onSelectCard takes the one tapped. */
class PlayerListViewModel(
    val leaderboardsRequest: String?,
    val initialDetailedLeaderboardSlug: String?,
    val lineupId: String,
    val cards: StateFlow<List<ComposeLineupCardData?>>,
    val cardsPosition: StateFlow<Int>,
    val onSelectCard: (ComposeLineupCardData) -> Unit,
) : ViewModel() {
    val searchQuery = MutableStateFlow("")
    var selectedCards: MutableList<ComposeLineupCardData?>? = null
}

class PlayerListViewModelFactory {
    fun create(
        leaderboardsRequest: String?,
        initialDetailedLeaderboardSlug: String?,
        lineupId: String,
        cards: StateFlow<List<ComposeLineupCardData?>>,
        cardsPosition: StateFlow<Int>,
        onSelectCard: (ComposeLineupCardData) -> Unit,
    ) = PlayerListViewModel(leaderboardsRequest, initialDetailedLeaderboardSlug, lineupId, cards, cardsPosition, onSelectCard)
}
