/*
 * State machine behind a card swap screen. One Compose state holds the SwapState, and each action
 * checks its type before replacing it. Server calls run in viewModelScope and land after the call
 * returns. A null page or a failed Result becomes Error.
 */
package vi

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ce.Choices
import ci.CardQuery
import java.util.UUID
import kotlinx.coroutines.launch

data class CardDetails(val query: CardQuery, val imageUrl: String?)

/** description: what the user must know before giving the card; it then asks for a position. */
data class CardModel(
    val name: String,
    val id: UUID,
    val title: String,
    val details: CardDetails,
    val subtitle: String,
    val description: String?,
)

/**
 * give is the card handed over; completeSwap pairs its id with the received card's id.
 */
data class CardSwapModel(val id: UUID, val give: CardModel, val items: List<CardModel>)

data class PositionOption(val name: String, @StringRes val label: Int, @DrawableRes val icon: Int)

sealed class SwapState {
    object Loading : SwapState()

    /** The cards the user may give, as far as listed, and how many there are in all. */
    data class ChooseCard(val cards: List<CardModel>, val totalCount: Int) : SwapState()

    sealed class Step : SwapState() {
        data class ChoosePosition(val card: CardModel?, val showPositions: Boolean = false) : Step()
    }

    data class Positions(val card: CardModel, val positions: List<PositionOption>, val selected: PositionOption? = null) : SwapState()

    /** A started swap: the cards to choose the one received from. */
    data class Receive(val swap: CardSwapModel) : SwapState()

    object Completed : SwapState()

    data class Error(val cause: Throwable?) : SwapState()
}

/**
 * Runs an mlb card swap: start resumes an unfinished swap or lists the cards to give; a card is
 * chosen, then a position to receive for, the swap started and completed with the card received.
 * Subclasses talk to the server.
 */
abstract class CardSwapViewModel : ViewModel() {
    /**
     * Private, so only the methods here set it. Because it is snapshot state, composition that
     * reads it through currentState recomposes when it changes.
     */
    private val state = mutableStateOf<SwapState>(SwapState.Loading)

    fun currentState(): SwapState = state.value

    abstract suspend fun getActiveCardSwap(): CardSwapModel?

    abstract suspend fun getGiveCardChoiceModels(cardId: String?): Choices<CardModel>?

    abstract fun withPositionsFromState(): SwapState

    abstract fun withAvailablePositions(): SwapState

    /**
     * Only Success(true) completes the swap; Success(false) and a failure both end in Error.
     */
    abstract suspend fun onCompleteSwap(giveCardId: UUID, receiveCardId: UUID): Result<Boolean>

    abstract suspend fun onStartSwap(): Result<CardSwapModel>

    fun start() {
        state.value = SwapState.Loading
        viewModelScope.launch {
            // An active swap goes straight to Receive. Otherwise cards load into an empty list
            // with a total of 0, so the first cursor is null.
            state.value = getActiveCardSwap()?.let { SwapState.Receive(it) } ?: loadCards(SwapState.ChooseCard(emptyList(), 0))
        }
    }

    /** Lists the cards after the last one listed. */
    fun loadMore() {
        val listed = currentState() as? SwapState.ChooseCard ?: return
        // Fetches only while fewer cards are listed than the total: with 20 of 45 listed it
        // fetches more, and with 45 of 45 it does nothing.
        if (listed.cards.size < listed.totalCount) viewModelScope.launch { state.value = loadCards(listed) }
    }

    /**
     * New items are appended and the total is replaced by the server's, so a page of 20 after 20
     * listed gives 40. A null page discards the list and gives Error.
     */
    private suspend fun loadCards(listed: SwapState.ChooseCard): SwapState =
        getGiveCardChoiceModels(listed.cards.lastOrNull()?.id?.toString())
            ?.let { SwapState.ChooseCard(listed.cards + it.items, it.totalCount) } ?: SwapState.Error(null)

    fun chooseCard(card: CardModel) {
        // ChoosePosition is set first because withAvailablePositions takes no argument and can
        // find the chosen card only through currentState.
        state.value = SwapState.Step.ChoosePosition(card)
        state.value = withAvailablePositions()
    }

    /** After the card's description: on to its positions. */
    fun showPositions() {
        state.value = withPositionsFromState()
    }

    fun selectPosition(option: PositionOption) {
        (currentState() as? SwapState.Positions)?.let { state.value = it.copy(selected = option) }
    }

    fun startSwap() {
        viewModelScope.launch {
            state.value = onStartSwap().fold({ SwapState.Receive(it) }, { SwapState.Error(it) })
        }
    }

    fun completeSwap(receiveCard: CardModel) {
        // Without a Receive state there is no swap to complete, so the call does nothing.
        val swap = (currentState() as? SwapState.Receive)?.swap ?: return
        viewModelScope.launch {
            state.value = onCompleteSwap(swap.give.id, receiveCard.id).fold({ if (it) SwapState.Completed else SwapState.Error(null) }, { SwapState.Error(it) })
        }
    }
}
