/*
 * Drives the screen that shows one saved NBA lineup, and turns taps on delete, edit and share into
 * analytics events plus work on that lineup. Route arguments read from SavedStateHandle supply the
 * lineup id, fixture slug, leaderboard slug and rarity, and the rarity also sets how the left
 * error and settings states look. Every state change goes through getState and setState on a
 * single Compose state that starts as Loading. The delete, edit-navigation, share and setLoading
 * paths act only once that state is Loaded, and their network work runs in viewModelScope, so it
 * is cancelled when the ViewModel is cleared.
 */
package com.garvirio.app.android.nba.screens.lineup.editLineupScreen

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
import bg.TrackingHelper
import com.garvirio.app.android.shared.ui.AppState
import ce.ClaimResult
import com.google.gson.reflect.TypeToken
import com.garvirio.app.android.R
import com.garvirio.app.android.nba.screens.lineup.editLineupScreen.ScreenState.Loaded
import com.garvirio.app.android.nba.screens.lineup.editLineupScreen.ScreenState.Loading
import nbaactions.DeleteNbaLineupAction
import nbaactions.GetDetailedNbaLeaderboardAction
import nbaactions.GetNbaLineupAction
import so5actions.GetTournamentInfoAction
import ei.LineupEditor
import leaderboardparsing.parseLeaderboardRarity
import appearances.LineupAppearancesScreenViewModelProvider
import playerdetails.PlayerDetailsBottomSheetViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import leaderboards.LeaderboardRarity
import ni.displayName
import ni.hasSpecialEdition
import sharing.shareView
import uimessage.UiMessage
import si.ScreenStore
import vg.fetchLineup
import analytics.AnalyticsController
import zj.ScreenErrorState
import zj.SettingsErrorState

class EditLineupScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val analyticsController: AnalyticsController,
    val getNbaLineupAction: GetNbaLineupAction,
    val getTournamentInfoAction: GetTournamentInfoAction,
    val deleteNbaLineupAction: DeleteNbaLineupAction,
    val lineupAppearancesScreenViewModelProvider: LineupAppearancesScreenViewModelProvider,
    val getDetailedNbaLeaderboardAction: GetDetailedNbaLeaderboardAction,
    val playerDetailsBottomSheetViewModelProvider: PlayerDetailsBottomSheetViewModelProvider,
) : ViewModel() {
    /**
     * Both must be assigned from outside before first use; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenStore: ScreenStore
    lateinit var lineupEditor: LineupEditor
    /**
     * Because this is a Compose MutableState, any composable that reads uiState.value recomposes
     * whenever setState replaces it.
     */
    val uiState: MutableState<ScreenState> = mutableStateOf(Loading)
    val isBusy: MutableStateFlow<Boolean> = MutableStateFlow(false)


    /**
     * Each tap handler reads the state here to check that the screen is Loaded before it acts.
     */
    fun getState(): ScreenState {
        return uiState.value
    }

    fun setState(state: ScreenState) {
        uiState.value = state
    }

    /**
     * Each of these four values is null when the navigation route did not supply that argument;
     * the rarity string is parsed only once, here.
     */
    val fixtureSlug: String? = savedStateHandle.get("fixtureSlug")
    val leaderboardRarity: LeaderboardRarity? = savedStateHandle.get<String>("leaderboardRarity")?.let { parseLeaderboardRarity(it) }
    val lineupId: String? = savedStateHandle.get("lineupId")
    val leaderboardSlug: String? = savedStateHandle.get("leaderboardSlug")

    /**
     * This must stay below leaderboardRarity, because Kotlin runs property initializers in
     * declaration order. A null rarity gives false for special edition and no label. Its reload
     * puts the screen back to Loading and then fetches the lineup again in viewModelScope.
     */
    val leftButton = ScreenErrorState(
        lineupSpecialEdition = leaderboardRarity?.let { hasSpecialEdition(leaderboardRarity) } ?: false,
        rarityLabel = leaderboardRarity?.let { displayName(leaderboardRarity) },
        reload = {
            setState(Loading)
            viewModelScope.launch {
                fetchLineup(viewModel = this@EditLineupScreenViewModel)
            }
        },
    )

    val leftButtonStyle = SettingsErrorState(
        lineupSpecialEdition = leaderboardRarity?.let { hasSpecialEdition(leaderboardRarity) } ?: false,
        rarityLabel = leaderboardRarity?.let { displayName(leaderboardRarity) },
    )

    /**
     * Unlike leftButton, this is always marked special edition and carries no rarity label, but it
     * reloads the same way.
     */
    val rightButton = ScreenErrorState(
        lineupSpecialEdition = true,
        reload = {
            setState(Loading)
            viewModelScope.launch {
                fetchLineup(viewModel = this@EditLineupScreenViewModel)
            }
        },
    )

    val rightButtonStyle = SettingsErrorState(
        lineupSpecialEdition = true,
    )

    /**
     * The tap is always tracked, even when the screen is not Loaded, and an empty string stands in
     * for a missing lineup id.
     */
    fun deleteLineup() {
        val deleteLineupEvent = TapDeleteLineup(
            lineupId ?: "",
            leaderboardSlug?.let {
                LeaderboardData(slug = it)
            },
        )
        val tracker = analyticsController.tracker
        // The payload is serialized to JSON with the tracker's Gson adapter for its exact class
        // before it is passed to the sink.
        tracker.sink.trackTap(
            TapTarget.DELETE_LINEUP,
            tracker.gson.getAdapter(TypeToken.get(TapDeleteLineup::class.java)).toJson(deleteLineupEvent),
        )
        (getState() as? Loaded)?.let { screenState ->
            setState(screenState.build {
                // Clears any earlier Deleted or Error status before the new request starts.
                deleteStatus = DeleteStatus.Idle
            })
            // Every outcome below builds on the Loaded snapshot taken at the tap, not on whatever
            // uiState holds when the request finishes.
            viewModelScope.launch {
                // Without a lineup id nothing is sent, and the status stays Idle.
                lineupId?.let { id ->
                    deleteNbaLineupAction(
                        params = DeleteNbaLineupAction.Params(
                            lineupId = id,
                        )
                    ).onSuccess { result ->
                        when (result) {
                            is ClaimResult.Success -> {
                                // Only a ClaimResult.Success marks the lineup as Deleted.
                                setState(screenState.build {
                                    deleteStatus = DeleteStatus.Deleted
                                })
                            }

                            is ClaimResult.Error -> {
                                // An error result shows the message text it carries.
                                setState(screenState.build {
                                    deleteStatus = DeleteStatus.Error(UiMessage.Text(result.message))
                                })
                            }

                            else -> {
                                // Any other ClaimResult subtype falls back to the generic
                                // unknown-error string resource.
                                setState(screenState.build {
                                    deleteStatus = DeleteStatus.Error(
                                        UiMessage.StringResource(R.string.delete_lineup_unknown_error)
                                    )
                                })
                            }
                        }
                    }.onFailure {
                        // A failed call shows the same generic message as an unrecognized result.
                        setState(screenState.build {
                            deleteStatus = DeleteStatus.Error(
                                UiMessage.StringResource(R.string.delete_lineup_unknown_error)
                            )
                        })
                    }
                }
            }
        }
    }

    /**
     * Always records the tap. It navigates through TrackingHelper only when the screen is Loaded
     * and a fixture slug was passed; otherwise the tap is only recorded. Navigation uses the
     * tournament slug and the id from the loaded lineup, not the route's lineupId.
     */
    fun onEditLineupTapped(appState: AppState) {
        val editLineupEvent = TapEditLineup(
            lineup_data = lineupId?.let { lineupId ->
                LineupData(lineupId)
            },
            leaderboard_data = leaderboardSlug?.let {
                LeaderboardData(slug = it)
            },
        )
        val tracker = analyticsController.tracker
        tracker.sink.trackTap(
            TapTarget.EDIT_LINEUP,
            tracker.gson.getAdapter(TypeToken.get(TapEditLineup::class.java)).toJson(editLineupEvent),
        )
        (getState() as? Loaded)?.let { screenState ->
            fixtureSlug?.let { fixtureSlug ->
                screenState.lineup.let { lineup ->
                    TrackingHelper.track(
                        navigator = appState.navController,
                        tournamentId = lineup.tournament.slug,
                        fixtureId = fixtureSlug,
                        lineupId = lineup.id.toString(),
                    )
                }
            }
        }
    }

    /**
     * The share is tracked in every state. The view is shared only once the screen is Loaded,
     * inside a coroutine, and doOnFailure is passed straight through to shareView.
     */
    fun onTapShareButton(
        context: Context,
        shareButtonView: View,
        doOnFailure: () -> Unit,
    ) {
        analyticsController.trackShare(
            lineupId = lineupId,
            leaderboardSlug = leaderboardSlug,
        )
        (getState() as? Loaded)?.let {
            viewModelScope.launch {
                shareView(context, shareButtonView, doOnFailure)
            }
        }
    }

    /**
     * Does nothing unless the screen is Loaded, so the loading flag cannot be set while the first
     * fetch is still pending.
     */
    fun setLoading(loading: Boolean) {
        (getState() as? Loaded)?.let {
            setState(it.build {
                isLoading = loading
            })
        }
    }

    /**
     * Does nothing when there is no lineup id. Otherwise it launches fetchLineupById in
     * viewModelScope, passing this ViewModel and the id.
     */
    fun loadLineup() {
        lineupId?.let { lineupId ->
            viewModelScope.launch {
                fetchLineupById(viewModel = this@EditLineupScreenViewModel, id = lineupId)
            }
        }
    }
}
