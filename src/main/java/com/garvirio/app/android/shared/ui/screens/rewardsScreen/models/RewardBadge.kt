/*
 * Badges shown with a reward card: a club or team picture, which may be absent, or a link to card
 * stats.
 */
package com.garvirio.app.android.shared.ui.screens.rewardsScreen.models

sealed class RewardBadge {
    data class Club(val pictureUrl: String?) : RewardBadge()
    data class Team(val name: String, val pictureUrl: String?) : RewardBadge()

    /** Opens the stats of the card with this slug. */
    data class Stats(val cardSlug: String) : RewardBadge()
}
