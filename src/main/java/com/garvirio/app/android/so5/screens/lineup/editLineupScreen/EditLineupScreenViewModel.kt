/*
 * Holds the state of the lineup screen. It reads its route arguments from the SavedStateHandle and
 * loads the lineup through GetSo5LineupAction into a Compose-observable LineupViewState. The
 * delete, flag, share and edit-tap actions act only while that state is Loaded and write back
 * through setState. isLoading reports fetches separately, so a refresh can keep the loaded content
 * on screen. The error-state holders are styled from the route's leaderboard rarity.
 */
package com.garvirio.app.android.so5.screens.lineup.editLineupScreen

import analytics.so5.mobile.nouns.TapTarget
import analytics.so5.mobile.payloads.FixtureData
import analytics.so5.mobile.payloads.LeaderboardData
import analytics.so5.mobile.payloads.LeagueData
import analytics.so5.mobile.payloads.LineupData
import analytics.so5.mobile.payloads.TapEditLineup

import android.content.Context
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import appearances.LineupAppearancesScreenViewModelProvider

import com.garvirio.app.android.shared.ui.AppState

import com.garvirio.app.android.R

import errorstate.RetryableErrorState
import errorstate.SettingsErrorState

import gameweeks.GameWeekType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import navigation.navigateToEditLineup

import ni.CoroutineRunner

import playerdetails.PlayerDetailsBottomSheetViewModelProvider

import raritymapping.toLeaderboardRarity

import screenmodel.ScreenModel

import sharing.shareView

import so5actions.CreateOrUpdateSo5LineupAction
import so5actions.DeleteSo5LineupAction
import so5actions.GetSo5LineupAction
import so5actions.GetTournamentInfoAction

import analytics.AnalyticsController

import so5models.So5Leaderboard

import so5results.DeleteLineupResult

import so5ui.rarityBackgroundColor
import so5ui.rarityHasLightBackground

import tournamentinfo.TournamentInfoBottomSheetViewModelFactory
import tournamentinfo.TournamentInfoSharedState

import uimessage.UiMessage

/**
 * The constructor takes the saved route arguments and the actions, analytics controller, providers
 * and factory that the screen works with.
 */
internal class EditLineupScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val analyticsController: AnalyticsController,
    val getSo5LineupAction: GetSo5LineupAction,
    val getTournamentInfoAction: GetTournamentInfoAction,
    val deleteSo5LineupAction: DeleteSo5LineupAction,
    val createOrUpdateSo5LineupAction: CreateOrUpdateSo5LineupAction,
    val lineupAppearancesScreenViewModelProvider: LineupAppearancesScreenViewModelProvider,
    val playerDetailsBottomSheetViewModelProvider: PlayerDetailsBottomSheetViewModelProvider,
    val tournamentInfoBottomSheetViewModelFactory: TournamentInfoBottomSheetViewModelFactory,
) : ViewModel() {

    /**
     * Both lateinit properties must be assigned from outside before they are read, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screenModel: ScreenModel
    lateinit var sharedState: TournamentInfoSharedState

    /**
     * The state starts as Loading and changes only through setState. Because it is a Compose
     * MutableState, composables that read it recompose on every change.
     */
    private val state: MutableState<LineupViewState> = mutableStateOf(LineupViewState.Loading)
    /**
     * This is true only while loadLineup's fetch runs.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Each route argument is null when it is absent from the SavedStateHandle.
     */
    val fixtureId: String? = savedStateHandle["fixtureId"]
    val lineupId: String? = savedStateHandle["lineupId"]
    val leaderboardSlug: String? = savedStateHandle["leaderboardSlug"]
    /**
     * The rarity arrives as a string and is mapped by toLeaderboardRarity. If the argument is
     * absent, the result is null.
     */
    val leaderboardRarity: So5Leaderboard.Rarity? = savedStateHandle.get<String>("leaderboardRarity")?.let { toLeaderboardRarity(it) }

    /**
     * This finds the enum constant whose value equals the route string. It is null when the
     * argument is missing or matches no constant.
     */
    val gameWeekType: GameWeekType? = GameWeekType.values().firstOrNull {
        it.value == savedStateHandle.get<String>("gameWeekType")
    }

    // Without a rarity the error states fall back to the light background and no color.
    val reloadSelector = RetryableErrorState(
        lightBackground = leaderboardRarity?.let { rarityHasLightBackground(it) } ?: true,
        backgroundColor = leaderboardRarity?.let { rarityBackgroundColor(it) },
        onRetry = ::reload,
    )
    /**
     * This uses the same rarity-based styling as reloadSelector but offers no retry.
     */
    val lineupStatus = SettingsErrorState(
        lightBackground = leaderboardRarity?.let { rarityHasLightBackground(it) } ?: true,
        backgroundColor = leaderboardRarity?.let { rarityBackgroundColor(it) },
    )
    /**
     * These two holders always use the light background, whatever the rarity.
     */
    val captainSelector = RetryableErrorState(lightBackground = true, onRetry = ::reload)
    val bottomSheetState = SettingsErrorState(lightBackground = true)

    /**
     * Setting Loading first makes a retry show the loading screen. The coroutine is cancelled if
     * the ViewModel is cleared.
     */
    private fun reload() {
        setState(LineupViewState.Loading)
        viewModelScope.launch {
            loadLineupScreen()
        }
    }

    /**
     * Without a lineupId nothing can be fetched, so the state becomes Error. `return
     * setState(...)` compiles because setState returns Unit.
     */
    private suspend fun loadLineupScreen() {
        val id = lineupId ?: return setState(LineupViewState.Error)
        loadLineup(id)
    }

    /**
     * The second parameter is always true. The third is true only for LIVE game weeks. On success,
     * the whole state is replaced by a new Loaded built from the result.
     */
    private suspend fun loadLineup(id: String) {
        isLoading.value = true
        CoroutineRunner.run {
            getSo5LineupAction(GetSo5LineupAction.Params(id, true, gameWeekType == GameWeekType.LIVE))
        }.onSuccess { setState(LineupViewState.Loaded(it)) }
            .onFailure { setState(LineupViewState.Error) }
        isLoading.value = false
    }

    /**
     * Unlike reload, this leaves the current state in place during the fetch. It does nothing when
     * lineupId is null.
     */
    fun refreshLineup() {
        lineupId?.let { id ->
            viewModelScope.launch {
                loadLineup(id)
            }
        }
    }

    /**
     * This acts only on a loaded lineup. It first puts the bottom sheet into Loading. Every
     * outcome is built from the snapshot taken here, so a state set while the request runs is
     * replaced by that outcome.
     */
    fun deleteLineup() {
        val currentState = state.value
        if (currentState is LineupViewState.Loaded) {
            setState(currentState.build { bottomSheetState = BottomSheetState.Loading })
            viewModelScope.launch {
                // The route's lineupId wins, and the loaded lineup's id is the fallback.
                val id = lineupId ?: currentState.lineup.id
                deleteSo5LineupAction.execute(DeleteSo5LineupAction.Params(id))
                    .onSuccess { result ->
                        when (result) {
                            DeleteLineupResult.Success -> {
                                setState(currentState.build { bottomSheetState = BottomSheetState.Deleted })
                                // The deletion is tracked on every outcome, failures included.
                                analyticsController.trackDeleteLineup(currentState.lineup)
                            }
                            is DeleteLineupResult.Error -> {
                                setState(currentState.build {
                                    bottomSheetState = BottomSheetState.Error(UiMessage.Text(result.message))
                                })
                                analyticsController.trackDeleteLineup(currentState.lineup)
                            }
                            DeleteLineupResult.Unknown -> {
                                setState(currentState.build {
                                    bottomSheetState = BottomSheetState.Error(
                                        UiMessage.StringResource(R.string.delete_lineup_unknown_error)
                                    )
                                })
                                analyticsController.trackDeleteLineup(currentState.lineup)
                            }
                        }
                    }
                    .onFailure {
                        setState(currentState.build {
                            bottomSheetState = BottomSheetState.Error(
                                UiMessage.StringResource(R.string.delete_lineup_unknown_error)
                            )
                        })
                        analyticsController.trackDeleteLineup(currentState.lineup)
                    }
            }
        }
    }

    /**
     * Calls made before the lineup has loaded are ignored.
     */
    fun setFlag(flag: Boolean) {
        val currentState = state.value
        if (currentState is LineupViewState.Loaded) {
            setState(currentState.build { this.flag = flag })
        }
    }

    /**
     * This does nothing unless the lineup has loaded. It sends the tap event first, then navigates
     * only when the fixtureId route argument is present.
     */
    fun trackEditLineupTap(appState: AppState) {
        val loadedState = state.value as? LineupViewState.Loaded ?: return
        val lineup = loadedState.lineup
        val payload = TapEditLineup(
            with(lineup.fixture) {
                // A missing fixture slug is sent as an empty string, because the payload takes
                // non-null values.
                FixtureData(slug = slug ?: "")
            },
            LineupData(lineup.id),
            with(lineup.leaderboard) {
                // The division is the rarity's ordinal, so it depends on the enum's declaration
                // order. For example, the first declared rarity sends 0.
                LeaderboardData(slug = slug, division = rarity.ordinal)
            },
            with(lineup.league) {
                // The league is sent as its name together with its rarity ordinal.
                LeagueData(name, rarity.ordinal)
            },
            "",
        )
        // The payload is serialized with the tracker's own Gson instance.
        val tracker = analyticsController.tracker
        // The payload is serialized to JSON by the Gson adapter for TapEditLineup before it
        // reaches the sink.
        tracker.sink.trackTap(TapTarget.EDIT_LINEUP, tracker.gson.getAdapter(TapEditLineup::class.java).toJson(payload))
        fixtureId?.let {
            navigateToEditLineup(
                appState.navController,
                lineup.leaderboard.type,
                it,
                lineup.id,
            )
        }
    }

    /**
     * This does nothing unless the lineup has loaded. The share is tracked before the share runs,
     * and onFailure is passed through to shareView.
     */
    fun onTapShareButton(competitionName: String, context: Context, view: View, onFailure: () -> Unit) {
        (state.value as? LineupViewState.Loaded)?.let {
            analyticsController.trackShareLineup(it.lineup, competitionName)
            viewModelScope.launch { shareView(context, view, onFailure) }
        }
    }

    /**
     * This replaces the whole state. Callers build partial changes with build on a Loaded value.
     */
    fun setState(newState: LineupViewState) {
        state.value = newState
    }

    /**
     * This returns a snapshot. Later changes appear only through the Compose state, not in the
     * returned value.
     */
    fun getState(): LineupViewState = state.value
}
