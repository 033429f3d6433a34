/*
 * Backs the lineup screen by reading the route arguments (fixture slug, rarity, lineup id,
 * leaderboard slug) from SavedStateHandle and keeping a Compose state of EditLineupScreenState
 * that starts at Loading. Loading and reloading hand the view model itself to fetchLineup and
 * refreshLineup. Delete, edit, share and the player-details toggle act on the lineup only while
 * the state is Loaded; delete and the toggle replace it with a copy made through build. Edit,
 * delete and share log analytics before checking the state. appSession and appSettings are
 * lateinit, so they must be assigned before any code reads them.
 */
package com.garvirio.app.android.mlb.screens.lineup.editLineupScreen

import analytics.so5.mobile.nouns.TapTarget
import analytics.so5.mobile.payloads.LeaderboardData
import analytics.so5.mobile.payloads.LineupData
import analytics.so5.mobile.payloads.TapDeleteLineup
import analytics.so5.mobile.payloads.TapEditLineup

import android.content.Context
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garvirio.app.android.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import actions.DeleteMlbLineupAction
import actions.GetMlbLineupAction
import actions.GetMlbTournamentInfoAction

import com.garvirio.app.android.shared.ui.AppState

import appearances.LineupAppearancesScreenViewModelProvider

import display.isSocio

import leaderboardparsing.parseLeaderboardRarity
import leaderboards.LeaderboardRarity

import loading.refreshLineup

import navigation.navigateToEditLineup

import ni.displayName

import playerdetails.PlayerDetailsBottomSheetViewModelProvider


import results.DeleteLineupResult

import session.AppSession

import settings.AppSettings

import sharing.shareView

import states.ErrorState
import states.RetryableErrorState

import analytics.AnalyticsController

import uimessage.UiMessage

class EditLineupScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val analyticsController: AnalyticsController,
    val getMlbLineupAction: GetMlbLineupAction,
    val deleteMlbLineupAction: DeleteMlbLineupAction,
    val getMlbTournamentInfoAction: GetMlbTournamentInfoAction,
    val lineupAppearancesScreenViewModelProvider: LineupAppearancesScreenViewModelProvider,
    val playerDetailsBottomSheetViewModelProvider: PlayerDetailsBottomSheetViewModelProvider,
) : ViewModel() {
    /**
     * Compose MutableState, so composables reading it recompose on change; setState is the only
     * writer in this class.
     */
    private val _state: MutableState<EditLineupScreenState> = mutableStateOf(EditLineupScreenState.Loading)

    val isLoading = MutableStateFlow(false)

    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appSession: AppSession
    lateinit var appSettings: AppSettings

    val fixtureSlug: String? = savedStateHandle["fixtureSlug"]

    /**
     * Null when the route carries no rarity argument; otherwise the string goes through
     * parseLeaderboardRarity.
     */
    val rarity: LeaderboardRarity? = savedStateHandle.get<String>("leaderboardRarity")
        ?.let { parseLeaderboardRarity(it) }

    val lineupId: String? = savedStateHandle["lineupId"]

    val leaderboardSlug: String? = savedStateHandle["leaderboardSlug"]

    /**
     * Built once at construction, so it reflects the rarity from the route. Socio rewards show
     * only for a non-null rarity whose isSocio() is true, and retry calls reload, which returns
     * the screen to Loading.
     */
    val reloadErrorState = RetryableErrorState(
        showSocioRewards = rarity != null && rarity.isSocio(),
        reactionRarity = rarity?.let(::displayName),
        retryAction = ::reload,
    )

    val settingsErrorState = ErrorState(
        showSocioRewards = rarity != null && rarity.isSocio(),
        reactionRarity = rarity?.let(::displayName),
    )

    /**
     * Unlike reloadErrorState, this shows socio rewards whatever the rarity is.
     */
    val retryErrorState = RetryableErrorState(
        showSocioRewards = true,
        retryAction = ::reload,
    )

    val retrySettingsErrorState = ErrorState(
        showSocioRewards = true,
    )

    // Starts loading the lineup only when a lineup id was passed to the screen
    fun loadLineup() {
        // With no lineup id nothing is launched, so the state stays Loading.
        lineupId?.let { lineupId ->
            viewModelScope.launch { fetchLineup(this@EditLineupScreenViewModel, lineupId) }
        }
    }

    /**
     * The tap is tracked before the state check, so it is logged even when no lineup is loaded; a
     * missing lineup id or leaderboard slug is sent as an empty string.
     */
    fun deleteLineup() {
        // Analytics
        val deletePayload = TapDeleteLineup(
            lineupId ?: "",
            leaderboard_data = LeaderboardData(
                slug = leaderboardSlug
                    ?: ""
            )
        )
        val tracker = analyticsController.tracker
        tracker.sink.trackTap(
            TapTarget.DELETE_LINEUP,
            tracker.gson.getAdapter(TapDeleteLineup::class.java).toJson(deletePayload),
        )

        (currentState() as? EditLineupScreenState.Loaded)?.let { loaded ->
            setState(loaded.build { deleteState = DeleteLineupScreenState.Deleting })
            viewModelScope.launch {
                // The route's lineup id takes precedence; the loaded lineup's id is used only when
                // the route has none.
                val lineupId = lineupId ?: loaded.lineup.id.toString()
                // Every outcome builds on the state shown when the request ends, so a change made
                // while it runs, such as toggling player details, is kept; `loaded` stands in when
                // the screen is no longer Loaded.
                fun latest() = currentState() as? EditLineupScreenState.Loaded ?: loaded
                // The three results and a thrown failure each end in a delete state: Success gives
                // Deleted, Failure and onFailure both give the generic unknown-error string, and
                // Error("Lineup locked") shows that text as UiMessage.Text("Lineup locked").
                deleteMlbLineupAction.execute(DeleteMlbLineupAction.Params(myLineupId = lineupId)).fold(
                    onSuccess = { result ->
                        when (result) {
                            DeleteLineupResult.Success -> {
                                setState(latest().build { deleteState = DeleteLineupScreenState.Deleted })
                            }
                            DeleteLineupResult.Failure -> {
                                setState(
                                    latest().build {
                                        deleteState = DeleteLineupScreenState.Error(
                                            userFacingError = UiMessage.StringResource(R.string.delete_lineup_unknown_error),
                                        )
                                    }
                                )
                            }
                            is DeleteLineupResult.Error -> {
                                setState(
                                    latest().build {
                                        deleteState = DeleteLineupScreenState.Error(
                                            userFacingError = UiMessage.Text(result.message),
                                        )
                                    }
                                )
                            }
                        }
                    },
                    onFailure = {
                        setState(
                            latest().build {
                                deleteState = DeleteLineupScreenState.Error(
                                    userFacingError = UiMessage.StringResource(R.string.delete_lineup_unknown_error),
                                )
                            }
                        )
                    },
                )
            }
        }
    }

    /**
     * Tracks the tap first, then navigates only when the state is Loaded and a fixture slug was
     * passed; the leaderboard slug and lineup id come from the loaded lineup, not from the route
     * arguments.
     */
    fun onEditLineupTapped(appState: AppState) {
        val editPayload = TapEditLineup(
            lineup_data = LineupData(id = lineupId ?: ""),
            leaderboard_data = LeaderboardData(
                slug = leaderboardSlug
                    ?: ""
            )
        )
        val tracker = analyticsController.tracker
        tracker.sink.trackTap(
            TapTarget.EDIT_LINEUP,
            tracker.gson.getAdapter(TapEditLineup::class.java).toJson(editPayload),
        )
        (currentState() as? EditLineupScreenState.Loaded)?.let { state ->
            if (fixtureSlug != null) {
                navigateToEditLineup(
                    appState.navController,
                    state.lineup.leaderboard.slug,
                    fixtureSlug,
                    state.lineup.id.toString(),
                )
            }
        }
    }

    fun currentState(): EditLineupScreenState = _state.value

    /**
     * Share is tracked even when nothing is loaded; shareView runs only in the Loaded state,
     * inside viewModelScope, and gets the caller's onFailure callback.
     */
    fun onTapShareButton(context: Context, view: View, onFailure: () -> Unit) {
        analyticsController.trackShare(
            lineupId = lineupId,
            leaderboardSlug = leaderboardSlug,
        )

        (currentState() as? EditLineupScreenState.Loaded)?.let {
            viewModelScope.launch {
                shareView(context, view, onFailure)
            }
        }
    }

    /**
     * Replaces the whole state; callers that keep the rest of a Loaded state copy it through build
     * first.
     */
    fun setState(value: EditLineupScreenState) {
        _state.value = value
    }

    /**
     * Does nothing unless the state is Loaded, so a toggle during Loading or an error is dropped.
     */
    fun setPlayerDetailsShown(isShown: Boolean) {
        (currentState() as? EditLineupScreenState.Loaded)?.let {
            setState(it.build { isPlayerDetailsShown = isShown })
        }
    }

    /**
     * Setting Loading first drops any loaded lineup from the screen before refreshLineup runs.
     * Unlike loadLineup, this does not check lineupId, and it is the retry action of both
     * retryable error states.
     */
    fun reload() {
        setState(EditLineupScreenState.Loading)
        viewModelScope.launch {
            refreshLineup(this@EditLineupScreenViewModel)
        }
    }
}
