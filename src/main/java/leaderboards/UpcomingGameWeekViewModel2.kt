/*
 * Subclasses UpcomingGameWeekViewModel, passing true as its first constructor argument and every
 * other argument through. Its factory adds the server.
 */
package leaderboards

import androidx.compose.runtime.MutableState
import server.GameServer
import upcoming.UpcomingGameWeekViewModel

/** The second design of the upcoming game week page, picked by a debug preference. */
class UpcomingGameWeekViewModel2(
    onReset: () -> Unit,
    selectedTabIndex: MutableState<Int?>,
    pageIndex: Int,
    server: GameServer,
) : UpcomingGameWeekViewModel(true, onReset, selectedTabIndex, pageIndex, server)

/**
 * Callers give only the page's own arguments.
 */
class UpcomingGameWeekViewModelFactory2(private val server: GameServer) {
    fun create(onReset: () -> Unit, selectedTabIndex: MutableState<Int?>, pageIndex: Int) =
        UpcomingGameWeekViewModel2(onReset, selectedTabIndex, pageIndex, server)
}
