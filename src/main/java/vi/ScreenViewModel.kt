/*
 * A card swap state machine paged by cursor. A ScreenState is kept in Compose state behind a
 * property that only this class sets, and each action checks its type before replacing it. The
 * give-card step gathers pages and keeps the last PageInfo for the next cursor.
 */
package vi

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ce.PageInfo
import ce.Paginated
import ci.CardModel.CardSpec
import java.util.UUID
import kotlinx.coroutines.launch

data class SwapCardDetails(val cardSpec: CardSpec, val rarity: String?)

/** errorMessage: why the card can't be given. */
data class SwapCard(
    val slug: String,
    val cardId: UUID,
    val name: String,
    val details: SwapCardDetails,
    val pictureUrl: String?,
    val errorMessage: String?,
)

/**
 * Completion sends id together with the give card's cardId, not a receive card's.
 */
data class CardSwap(val id: UUID, val giveCard: SwapCard, val receiveCards: List<SwapCard>)

sealed class ScreenState {
    object Loading : ScreenState()

    sealed class Step : ScreenState() {
        /** The cards the user may give, as far as paged, and the one chosen. */
        data class ChooseGiveCardStep(
            val cards: List<SwapCard> = emptyList(),
            val info: PageInfo? = null,
            val giveCard: SwapCard? = null,
            val hasError: Boolean = false,
            val isSwapReady: Boolean = false,
        ) : Step()

        /** A started swap: the cards the user receives. */
        data class ReceiveCardsStep(val swap: CardSwap) : Step()
    }

    object Completed : ScreenState()

    data class Error(val cause: Throwable?) : ScreenState()
}

/**
 * Runs a card swap: start resumes an unfinished swap or lists the cards to give, page by page;
 * then a give card is chosen, the swap started and completed. Subclasses talk to the server.
 */
abstract class ScreenViewModel : ViewModel() {
    private val screenState = mutableStateOf<ScreenState>(ScreenState.Loading)
    /**
     * Anyone can read it, but only this class sets it. Each set goes through screenState, so the
     * screen recomposes.
     */
    var state: ScreenState
        get() = screenState.value
        private set(value) {
            screenState.value = value
        }

    abstract suspend fun getActiveCardSwap(): CardSwap?

    abstract fun getStateWithSwapErrors(): ScreenState

    abstract fun getStateForCardSwap(): ScreenState

    /**
     * cardSlug receives the previous page's endCursor, or null for the first page.
     */
    abstract suspend fun getGiveCardChoiceModels(cardSlug: String?): Paginated<SwapCard>?

    abstract suspend fun onStartSwap(): Result<CardSwap>

    abstract suspend fun onCompleteSwap(swapId: UUID, giveCardId: UUID): Result<Boolean>

    fun start() {
        state = ScreenState.Loading
        viewModelScope.launch {
            val active = getActiveCardSwap()
            // An active swap goes straight to receiving. Otherwise the first page loads into an
            // empty step, whose null info gives a null cursor.
            if (active != null) state = ScreenState.Step.ReceiveCardsStep(active) else loadPage(ScreenState.Step.ChooseGiveCardStep())
        }
    }

    fun loadNextPage() {
        val step = state as? ScreenState.Step.ChooseGiveCardStep ?: return
        // Fetches only when the last page reported hasNextPage; a null info counts as no next
        // page.
        if (step.info?.hasNextPage == true) viewModelScope.launch { loadPage(step) }
    }

    private suspend fun loadPage(step: ScreenState.Step.ChooseGiveCardStep) {
        val page = getGiveCardChoiceModels(step.info?.endCursor)
        // Page items are appended and info is replaced, while the other fields are copied from
        // step. For example, 10 cards plus a page of 10 with hasNextPage false gives 20, after
        // which loadNextPage does nothing. A null page replaces everything with Error.
        state = page?.let { step.copy(cards = step.cards + it.items, info = it.info) } ?: ScreenState.Error(null)
    }

    fun chooseGiveCard(card: SwapCard) {
        val step = state as? ScreenState.Step.ChooseGiveCardStep ?: return
        // The chosen card is stored with both flags cleared first. The subclass builders take no
        // argument, so they read this step through state.
        state = step.copy(giveCard = card, hasError = false, isSwapReady = false)
        // A card with an errorMessage gets the subclass's error state; any other card gets its
        // swap-ready state.
        state = if (card.errorMessage != null) getStateWithSwapErrors() else getStateForCardSwap()
    }

    fun startSwap() {
        viewModelScope.launch {
            state = onStartSwap().fold({ ScreenState.Step.ReceiveCardsStep(it) }, { ScreenState.Error(it) })
        }
    }

    fun completeSwap() {
        val swap = (state as? ScreenState.Step.ReceiveCardsStep)?.swap ?: return
        viewModelScope.launch {
            state = onCompleteSwap(swap.id, swap.giveCard.cardId).fold({ if (it) ScreenState.Completed else ScreenState.Error(null) }, { ScreenState.Error(it) })
        }
    }
}
