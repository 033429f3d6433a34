/*
 * MLB lineup and compose-screen data, where each lineup slot maps to a card or to null.
 */
package com.garvirio.app.android.dto.mlb.models

import cards.LineupCard
import java.util.UUID
import lineup.LineupSlot

/**
 * A null value in cards marks a slot that holds no card.
 */
data class MlbLineup(val id: UUID, val leaderboard: Leaderboard, val cards: Map<LineupSlot, LineupCard?>) {
    /**
     * Names the leaderboard by its slug and the slug of its fixture.
     */
    data class Leaderboard(val slug: String, val fixtureSlug: String)
}

/** What the compose screen needs: the leaderboard's lineup rules and the user's saved lineup, if any. */
data class MlbComposeScreenData(val lineupRules: LineupRules, val savedLineup: Map<LineupSlot, LineupCard?>?) {
    data class LineupRules(val categoryRequirement: CategoryRequirement?)

    /** At least minCount cards of the category. */
    data class CategoryRequirement(val category: String, val minCount: Int)
}
