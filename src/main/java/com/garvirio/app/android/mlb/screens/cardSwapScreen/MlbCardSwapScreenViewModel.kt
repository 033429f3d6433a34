/*
 * Adapts four MLB card swap actions to the generic CardSwapViewModel. It loads the active swap and
 * the cards a user may give, builds position choices from the current swap state, and starts or
 * completes a swap. The load paths turn any failed Result into null through getOrNull, while start
 * and complete hand the Result on to the caller. onStartSwap reads its card and selected position
 * from a SwapState.Positions state, which withPositionsFromState and withAvailablePositions can
 * produce. Companion extension functions convert action data into CardModel and CardSwapModel,
 * filling the card query with fixed CardDefaults values.
 */
package com.garvirio.app.android.mlb.screens.cardSwapScreen

import java.util.UUID
import me.Position
import qe.CompleteMlbCardSwapAction
import qe.GetMlbCardsToSwapAction
import qe.LatestMlbCardSwapAction
import qe.StartMlbCardSwapAction
import re.DHIcon
import re.DHLabel
import re.GIcon
import re.GLabel
import re.IFIcon
import re.IFLabel
import re.OFIcon
import re.OFLabel
import re.PIcon
import re.PLabel
import ci.CardQuery
import ci.CardType
import th.UrlMapper
import vi.CardDetails
import vi.CardModel
import vi.CardSwapModel
import vi.CardSwapViewModel
import vi.PositionOption
import vi.SwapState
import xj.CardDefaults
import yd.CardSwapData
import yd.RarityMapper
import ce.Choices

class MlbCardSwapScreenViewModel(
    private val getMlbCardsToSwapAction: GetMlbCardsToSwapAction,
    private val startMlbCardSwapAction: StartMlbCardSwapAction,
    private val completeMlbCardSwapAction: CompleteMlbCardSwapAction,
    private val latestMlbCardSwapAction: LatestMlbCardSwapAction,
) : CardSwapViewModel() {

    /**
     * A failed request and a missing swap both come back as null.
     */
    override suspend fun getActiveCardSwap(): CardSwapModel? =
        latestMlbCardSwapAction.execute(Unit).getOrNull()?.toCardSwapModel()

    /**
     * A null cardId is passed to the action unchanged, and totalCount is taken from the action's
     * count rather than from items.size.
     */
    override suspend fun getGiveCardChoiceModels(cardId: String?): Choices<CardModel>? =
        getMlbCardsToSwapAction.execute(
            GetMlbCardsToSwapAction.Params(cardId),
        ).getOrNull()?.let {
            Choices(
                totalCount = it.count,
                items = it.items.map { card -> card.toCardModel() },
            )
        }

    /**
     * Only a ChoosePosition step that holds a card becomes a Positions state. Any other state, or
     * a step whose card is null, is returned as it is.
     */
    override fun withPositionsFromState(): SwapState =
        when (val state = currentState()) {
            is SwapState.Step.ChoosePosition -> {
                state.card?.let { card ->
                    SwapState.Positions(
                        card = card,
                        positions = Position.values().mapNotNull { it.toPositionOption() },
                    )
                } ?: state
            }
            else -> state
        }

    /**
     * This differs from withPositionsFromState only when the card has a description. In that case
     * the step is kept and only showPositions is set to true. For example, a card with a non-null
     * description yields state.copy(showPositions = true), while a null description yields
     * Positions with five options.
     */
    override fun withAvailablePositions(): SwapState =
        when (val state = currentState()) {
            is SwapState.Step.ChoosePosition -> {
                state.card?.let { card ->
                    card.takeIf { it.description != null }
                        ?.let { state.copy(showPositions = true) }
                        ?: SwapState.Positions(
                            card = card,
                            positions = Position.values().mapNotNull { it.toPositionOption() },
                        )
                } ?: state
            }
            else -> state
        }

    /**
     * The action's Result is returned directly, and no swap state is read or changed here.
     */
    override suspend fun onCompleteSwap(
        giveCardId: UUID,
        receiveCardId: UUID,
    ): Result<Boolean> =
        completeMlbCardSwapAction.execute(
            CompleteMlbCardSwapAction.Params(
                giveCardId = giveCardId,
                receiveCardId = receiveCardId,
            ),
        )

    /**
     * Any state other than Positions fails with IllegalStateException without calling the start
     * action.
     */
    override suspend fun onStartSwap(): Result<CardSwapModel> {
        return when (val state = currentState()) {
            is SwapState.Positions -> {
                // With no selected position it returns early as a failure. Otherwise the position
                // is sent as its enum name string.
                val selectedPosition = state.selected?.name ?: return Result.failure(IllegalStateException("Position not selected"))
                // map converts only a successful result, so a failure from the action passes
                // through unchanged.
                startMlbCardSwapAction.execute(
                    StartMlbCardSwapAction.Params(
                        cardId = state.card.name,
                        position = selectedPosition,
                    ),
                ).map { it.toCardSwapModel() }
            }
            else -> Result.failure(IllegalStateException("Must be in ChoosePositionToReceiveStep state to start Card Swap"))
        }
    }

    /** Mapper functions */

    companion object {
        /**
         * The when has no else branch, so a new Position entry will not compile until it is given
         * a mapping here.
         */
        private fun Position.toPositionOption(): PositionOption? =
            when (this) {
                Position.G -> PositionOption(name, GLabel, GIcon)
                Position.P -> PositionOption(name, PLabel, PIcon)
                Position.IF -> PositionOption(name, IFLabel, IFIcon)
                Position.OF -> PositionOption(name, OFLabel, OFIcon)
                Position.DH -> PositionOption(name, DHLabel, DHIcon)
                // Returning null lets mapNotNull drop All from every list of options.
                Position.All -> null
            }

        /**
         * The give card keeps its image URL and description through toCardModel. Each offered item
         * instead gets a null imageUrl and a null description, although its query is built the
         * same way.
         */
        private fun CardSwapData.toCardSwapModel() = CardSwapModel(
            id = id,
            give = give.toCardModel(),
            items = items.map { item ->
                CardModel(
                    name = item.name,
                    id = item.id,
                    title = item.title,
                    details = CardDetails(
                        query = CardQuery.Card(
                            type = CardType.Default,
                            role = RarityMapper.map(item.rarity).trim(),
                            slug = CardDefaults.tokenId,
                            options = CardQuery.Card.Options(
                                seasonSlug = CardDefaults.seasonId,
                                fallbackLookupTokenid = null,
                            ),
                        ),
                        imageUrl = null,
                    ),
                    subtitle = item.subtitle,
                    description = null,
                )
            },
        )

        /**
         * imageUrl passes through UrlMapper, and role is the trimmed RarityMapper result. slug and
         * seasonSlug are the same CardDefaults values for every card.
         */
        private fun CardSwapData.Payload.Card.toCardModel() = CardModel(
            name = name,
            id = id,
            title = title,
            details = CardDetails(
                query = CardQuery.Card(
                    type = CardType.Default,
                    role = RarityMapper.map(rarity).trim(),
                    slug = CardDefaults.tokenId,
                    options = CardQuery.Card.Options(
                        seasonSlug = CardDefaults.seasonId,
                        fallbackLookupTokenid = null,
                    ),
                ),
                imageUrl = UrlMapper.map(imageUrl),
            ),
            subtitle = subtitle,
            description = description,
        )
    }
}
