/*
 * Adapts the NBA card-swap actions to the generic swap screen. It loads the cards a user may give,
 * starts a swap for the chosen card, completes a swap and fetches the latest swap, mapping each
 * response into CardSwap and SwapCard models. The state methods read the inherited state and
 * change it only in ChooseGiveCardStep; in any other step they return it unchanged. onStartSwap
 * fails unless the screen is in that step with a give card selected.
 */
package com.garvirio.app.android.nba.screens.cardSwapScreen

import ae.SwapCardsResponse
import nbaactions.CompleteNbaCardSwapAction
import nbaactions.GetNbaCardsToSwapAction
import nbaactions.LatestNbaCardSwapAction
import nbaactions.StartNbaCardSwapAction
import ce.Paginated
import ci.CardKind
import ci.CardModel.CardSpec
import java.util.UUID
import th.Strings
import vi.CardSwap
import vi.ScreenState
import vi.ScreenState.Step.ChooseGiveCardStep
import vi.ScreenViewModel
import vi.SwapCard
import vi.SwapCardDetails
import xj.CardConstants

class NbaCardSwapScreenViewModel(
    private val getNbaCardsToSwapAction: GetNbaCardsToSwapAction,
    private val startNbaCardSwapAction: StartNbaCardSwapAction,
    private val completeNbaCardSwapAction: CompleteNbaCardSwapAction,
    private val latestNbaCardSwapAction: LatestNbaCardSwapAction
) : ScreenViewModel() {

    /**
     * A failed lookup and the absence of a swap both yield null, so callers cannot tell them
     * apart.
     */
    override suspend fun getActiveCardSwap(): CardSwap? {
        return latestNbaCardSwapAction(Unit).getOrNull()?.mapToSwapState()
    }

    /**
     * A selected give card with an errorMessage sets hasError, and one without sets isSwapReady.
     * With no card selected, the state comes back untouched.
     */
    override fun getStateWithSwapErrors(): ScreenState {
        val state = state

        // Copying state into a local first lets the smart cast hold, and every check reads the
        // same snapshot.
        if (state !is ChooseGiveCardStep) return state

        val giveCard = state.giveCard ?: return state

        return if (giveCard.errorMessage != null)
            state.copy(hasError = true)
        else
            state.copy(isSwapReady = true)
    }

    /**
     * Unlike getStateWithSwapErrors, this marks the swap ready without checking whether a give
     * card is chosen or carries an error.
     */
    override fun getStateForCardSwap(): ScreenState {
        val state = state
        if (state !is ChooseGiveCardStep) return state

        return state.copy(
            isSwapReady = true
        )
    }

    /**
     * A failed request gives null rather than an empty page. On success the page info is kept and
     * only the items are mapped.
     */
    override suspend fun getGiveCardChoiceModels(cardSlug: String?): Paginated<SwapCard>? {
        return getNbaCardsToSwapAction(GetNbaCardsToSwapAction.Params(cardSlug))
            .getOrNull()
            ?.let { page ->
                Paginated(
                    info = page.info,
                    items = page.items.map { it.mapToSwapCard() }
                )
            }
    }

    /**
     * Both precondition failures return Result.failure with an IllegalStateException instead of
     * throwing, so callers handle them like a failed request.
     */
    override suspend fun onStartSwap(): Result<CardSwap> {
        val step = state as? ChooseGiveCardStep
            ?: return Result.failure(IllegalStateException("Must be in ChooseGiveCardStep state to start Card Swap"))

        val giveCardSlug = step.giveCard?.slug
            ?: return Result.failure(IllegalStateException("Card to give not selected"))

        return startNbaCardSwapAction(StartNbaCardSwapAction.Params(giveCardSlug)).map { response ->
            response.mapToSwapState()
        }
    }

    /**
     * The action's Result is returned as is, with no state change here.
     */
    override suspend fun onCompleteSwap(swapId: UUID, giveCardId: UUID): Result<Boolean> {
        return completeNbaCardSwapAction(
            CompleteNbaCardSwapAction.Params(
                swapId = swapId,
                giveCardId = giveCardId
            )
        )
    }

    /**
     * Only slug, id, name, serial number, picture, rarity and errorMessage come from the response.
     * The serial number becomes a string, rarity passes through Strings.normalize, and kind,
     * version and frame are fixed defaults.
     */
    private fun SwapCardsResponse.Data.GiveCard.mapToSwapCard(): SwapCard {
        return SwapCard(
            slug = slug,
            cardId = id,
            name = name,
            details = SwapCardDetails(
                cardSpec = CardSpec(
                    kind = CardKind.DEFAULT,
                    serialNumber = this.serialNumber.toString(),
                    version = CardConstants.DEFAULT_VERSION,
                    frame = CardSpec.Frame.Default()
                ),
                rarity = Strings.normalize(rarity)
            ),
            pictureUrl = pictureUrl,
            errorMessage = errorMessage
        )
    }

    /**
     * Receive cards are built inline rather than through mapToSwapCard, so their rarity and
     * errorMessage are always null.
     */
    private fun SwapCardsResponse.mapToSwapState(): CardSwap {
        return CardSwap(
            id = id,
            giveCard = this.giveCard.mapToSwapCard(),
            receiveCards = receiveCards.map { card ->
                SwapCard(
                    slug = card.slug,
                    cardId = card.id,
                    name = card.name,
                    details = SwapCardDetails(
                        cardSpec = CardSpec(
                            kind = CardKind.DEFAULT,
                            serialNumber = card.serialNumber.toString(),
                            version = CardConstants.DEFAULT_VERSION,
                            frame = CardSpec.Frame.Default()
                        ),
                        rarity = null
                    ),
                    pictureUrl = card.pictureUrl,
                    errorMessage = null
                )
            }
        )
    }

}
