/*
 * Models the entries on the rewards screen: coins, items, ETH, cards, and Empty, which has only an
 * id. Every kind except Empty carries a claim status, a title and subtitle, gradient colours, and
 * a composable that draws its content. Because content is a lambda, data-class equality compares
 * lambda references. Two models that match in every other field are therefore unequal unless they
 * share the same lambda instance.
 */
package com.garvirio.app.android.shared.ui.screens.rewardsScreen.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

sealed class RewardModel {
    /**
     * id is the only field that every kind shares, Empty included.
     */
    abstract val id: String

    data class Coins(
        override val id: String,
        val claimed: Boolean,
        val title: String,
        val subtitle: String,
        val gradient: List<Color>,
        val content: @Composable () -> Unit,
        val amount: Int,
        val claimIds: List<String>,
    ) : RewardModel()

    data class Item(
        override val id: String,
        val claimed: Boolean,
        val title: String,
        val subtitle: String,
        val gradient: List<Color>,
        val content: @Composable () -> Unit,
        val quantity: Int,
        val kind: String,
        val value: String,
    ) : RewardModel()

    data class Eth(
        override val id: String,
        val claimed: Boolean,
        val title: String,
        val subtitle: String,
        val gradient: List<Color>,
        val content: @Composable () -> Unit,
        val amount: Double,
    ) : RewardModel()

    /**
     * pictureUrl, serialNumber and xpBonus may each be null; badges may be empty.
     */
    data class Card(
        override val id: String,
        val claimed: Boolean,
        val title: String,
        val subtitle: String,
        val gradient: List<Color>,
        val content: @Composable () -> Unit,
        val cardSlug: String,
        val pictureUrl: String?,
        val serialNumber: Int?,
        val name: String,
        val xpBonus: Int?,
        val badges: List<RewardBadge>,
    ) : RewardModel()

    data class Empty(override val id: String) : RewardModel()
}
