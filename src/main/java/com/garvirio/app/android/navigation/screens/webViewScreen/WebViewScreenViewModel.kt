/*
 * Reads the page title and url from navigation arguments; either is null when its argument is
 * absent.
 */
package com.garvirio.app.android.navigation.screens.webViewScreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class WebViewScreenViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val title = savedStateHandle.get<String>("title")
    val url = savedStateHandle.get<String>("url")
}
