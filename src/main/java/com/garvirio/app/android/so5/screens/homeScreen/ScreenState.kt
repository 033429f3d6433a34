/*
 * States of the so5 home screen: loading, an error, a link URL, or the fixtures.
 */
package com.garvirio.app.android.so5.screens.homeScreen

import fixtures.So5Fixtures

sealed class ScreenState {
    object Loading : ScreenState()
    object Error : ScreenState()
    data class Link(val url: String) : ScreenState()
    data class Loaded(val fixtures: So5Fixtures) : ScreenState()
}
