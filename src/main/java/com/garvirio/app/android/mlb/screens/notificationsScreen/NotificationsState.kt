package com.garvirio.app.android.mlb.screens.notificationsScreen

/** What the mlb notifications screen shows once loaded. */
class NotificationsState
