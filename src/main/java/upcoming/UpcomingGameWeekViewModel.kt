/*
 * Page model for the upcoming game week. It fetches the upcoming fixture from the server once on
 * construction and again on each refresh.
 */
package upcoming

import androidx.compose.runtime.MutableState
import fixtures.So5Fixture
import gameweeks.GameWeekType
import pages.FixturePageModel
import server.GameServer

/** The upcoming game week page; showLeaderboards is off when the route asked for one leaderboard. */
open class UpcomingGameWeekViewModel(
    val showLeaderboards: Boolean,
    val onReset: () -> Unit,
    val selectedTabIndex: MutableState<Int?>,
    val pageIndex: Int,
    private val server: GameServer,
) : FixturePageModel {
    final override val type = GameWeekType.UPCOMING
    final override var fixture: So5Fixture? = null
        private set

    /**
     * Runs during construction, before any subclass's own initialisers, so an override of refresh
     * must not depend on them.
     */
    init {
        refresh()
    }

    override fun refresh() {
        // Any exception leaves the fixture null and drops the one loaded before.
        fixture = runCatching { server.so5Fixtures().upcoming }.getOrNull()
    }
}

class UpcomingGameWeekViewModelFactory(private val server: GameServer) {
    fun create(showLeaderboards: Boolean, onReset: () -> Unit, selectedTabIndex: MutableState<Int?>, pageIndex: Int) =
        UpcomingGameWeekViewModel(showLeaderboards, onReset, selectedTabIndex, pageIndex, server)
}
