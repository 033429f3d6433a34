/*
 * Holds the navigation controller that screens use to move between destinations.
 */
package com.garvirio.app.android.shared.ui

import androidx.navigation.NavHostController

class AppState(val navController: NavHostController)
