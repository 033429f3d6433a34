/*
 * States of the settings screen: loading, the user's settings, or an error.
 */
package com.garvirio.app.android.user.screens.settingsScreen

import ie.UserSettings

sealed class SettingsState {
    object Loading : SettingsState()

    data class Loaded(val settings: UserSettings) : SettingsState()

    object Error : SettingsState()
}
