/*
 * States of the deep-linked appearance screen; Loaded carries the appearance flow to show.
 */
package com.garvirio.app.android.so5.screens.appearance.deepLinkAppearanceScreen

import appearanceflows.AppearanceFlow

sealed class AppearanceState {
    object Loading : AppearanceState()

    data class Loaded(val appearanceFlow: AppearanceFlow) : AppearanceState()

    object Error : AppearanceState()
}
