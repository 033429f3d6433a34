/*
 * Backs the settings screen with Compose state: the user's settings and three nullable dropdowns
 * for debug options. On creation, one coroutine loads the settings. It then reads the current
 * rewards, KYC and environment values once from debug preferences. For each one it builds a
 * dropdown that lists every enum value, with the current value selected. The dropdown getters
 * return null until that coroutine reaches each assignment.
 */
package com.garvirio.app.android.user.screens.settingsScreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ai.EnvironmentType
import analytics.AnalyticsController
import ce.KycMode
import com.apollographql.apollo.ApolloClient
import com.garvirio.app.android.R
import dm.UserController
import em.GetUserSettingsAction
import em.UpdateUserSettingsAction
import ai.RewardsMode
import jm.ItemLabels
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import li.DropdownItem
import li.DropdownState
import ni.CoroutineRunner
import screenshots.DeviceScreenshotDetector
import yj.UrlRepository
import zh.DebugPreferences
import zh.HardwarePreferences
import zj.SettingsErrorState

class SettingsScreenViewModel(
    private val urlRepository: UrlRepository,
    private val analyticsController: AnalyticsController,
    private val getUserSettingsAction: GetUserSettingsAction,
    private val updateUserSettingsAction: UpdateUserSettingsAction,
    private val userController: UserController,
    private val apolloClient: ApolloClient,
    private val debugPreferences: DebugPreferences,
    private val hardwarePreferences: HardwarePreferences,
    private val deviceScreenshotDetector: DeviceScreenshotDetector,
) : ViewModel() {
    /**
     * Starts as Loading and changes only when loadSettings completes.
     */
    private val settingsState: MutableState<SettingsState> = mutableStateOf(SettingsState.Loading)
    private val loadingFlow = MutableStateFlow(false)
    private val hardwareFlagPreference = hardwarePreferences.flag.flow
    private val debugFlagPreference = debugPreferences.flag.flow
    private val debugOverridePreference = debugPreferences.override.flow
    private val errorState: SettingsErrorState = SettingsErrorState(SettingsErrorState.Type.NONE)
    /**
     * Null until init builds it, as are the other two dropdown states, so callers must handle
     * null.
     */
    private val rewardsDropdownState: MutableState<DropdownState<RewardsMode>?> = mutableStateOf(null)
    private val kycDropdownState: MutableState<DropdownState<KycMode>?> = mutableStateOf(null)
    private val environmentDropdownState: MutableState<DropdownState<EnvironmentType>?> = mutableStateOf(null)

    init {
        viewModelScope.launch {
            // Settings load first, so the dropdowns appear only after that request ends, whether
            // it succeeded or failed.
            loadSettings()

            // first() reads the stored value once; later changes to the preference do not update
            // this dropdown.
            val rewards = debugPreferences.rewardsFlow.first()
            // Arguments are the items, a label lambda evaluated during composition, a false flag
            // and the selected item.
            rewardsDropdownState.value = DropdownState(RewardsMode.values().map { DropdownItem(it) { ItemLabels.label(it) } },
                { stringResource(R.string.settings_rewards_dropdown_label) }, false, DropdownItem(rewards) { ItemLabels.label(rewards) })

            val kyc = debugPreferences.kycFlow.first()
            kycDropdownState.value = DropdownState(KycMode.values().map { DropdownItem(it) { ItemLabels.kyc(it) } },
                { stringResource(R.string.settings_rewards_kyc_dropdown_label) }, false, DropdownItem(kyc) { ItemLabels.kyc(kyc) })

            val environment = debugPreferences.environmentFlow.first()
            // Environment labels come from each value's label property, not from ItemLabels.
            environmentDropdownState.value = DropdownState(EnvironmentType.values().map { DropdownItem(it) { it.label } },
                { stringResource(R.string.settings_environment_dropdown_label) }, false, DropdownItem(environment) { environment.label })
        }
    }

    fun getState() = settingsState.value

    fun getRewardsDropdownState() = rewardsDropdownState.value

    fun getKycDropdownState() = kycDropdownState.value

    fun getEnvironmentDropdownState() = environmentDropdownState.value

    private suspend fun loadSettings() {
        // fold turns the runner's result into Loaded with the settings on success, or Error on any
        // failure.
        CoroutineRunner.run { getUserSettingsAction() }.fold(
            onSuccess = { settingsState.value = SettingsState.Loaded(it) },
            onFailure = { settingsState.value = SettingsState.Error },
        )
    }
}
