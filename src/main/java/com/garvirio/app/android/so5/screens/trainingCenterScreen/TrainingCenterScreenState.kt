/*
 * States of the training center: Load, Idle, or Loaded, which holds a leaderboard, its
 * custom-classic flag and an optional game mode.
 */
package com.garvirio.app.android.so5.screens.trainingCenterScreen

import model.LeaderboardFilter
import so5models.So5Leaderboard

sealed class TrainingCenterScreenState {
    object Load : TrainingCenterScreenState()

    object Idle : TrainingCenterScreenState()

    data class Loaded(
        val leaderboard: So5Leaderboard,
        val isCustomClassic: Boolean,
        val gameMode: LeaderboardFilter?,
    ) : TrainingCenterScreenState()
}
