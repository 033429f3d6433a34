/*
 * Checks the notifications view model, which loads as soon as it is created, against the
 * in-process game server, with idle() running queued main-looper work.
 */
package com.garvirio.app.android.so5.screens.notificationsScreen

import android.os.Looper
import app.di.getAppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GameServer

@RunWith(RobolectricTestRunner::class)
class NotificationsScreenViewModelTest {
    private val container = RuntimeEnvironment.getApplication().getAppContainer()
    private val server = container.gameServer

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadsUnreadThenReadNotificationsAndMarksThemRead() {
        // n1 is marked read before n2 arrives, so the loaded state lists n2 as unread and n1 as
        // read. Loading also marks everything read on the server.
        server.signIn(GameServer.User("ada", null))
        server.notify("n1")
        server.markNotificationsRead()
        server.notify("n2")

        val viewModel = container.createNotificationsScreenViewModel()
        idle()

        assertEquals(
            NotificationsScreenState.Loaded(mutableListOf(GameServer.Notification("n2", false)), mutableListOf(GameServer.Notification("n1", true))),
            viewModel.notificationsState.value,
        )
        assertFalse(server.notifications().any { !it.read })
    }

    @Test
    fun aFailedLoadIsAnErrorAndTheListStateReloads() {
        // With nobody signed in the load fails; reloading through notificationsListState after
        // sign-in gives two empty lists.
        val viewModel = container.createNotificationsScreenViewModel()
        idle()
        assertEquals(NotificationsScreenState.Error, viewModel.notificationsState.value)

        server.signIn(GameServer.User("ada", null))
        viewModel.notificationsListState.reload()
        idle()
        assertEquals(NotificationsScreenState.Loaded(mutableListOf(), mutableListOf()), viewModel.notificationsState.value)
    }
}
