/*
 * Backs one game week page by loading its fixture's rewards from the server into Compose state as
 * Loading, Loaded or Error. The page keeps its index and the pager's shared selected tab. The
 * factory supplies the server, so callers pass only the page's own values.
 */
package gameweek

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fixtures.So5Fixture
import gameweeks.GameWeekType
import kotlinx.coroutines.launch
import models.So5Reward
import pages.FixturePageModel
import server.GameServer

sealed class RewardsState {
    object Loading : RewardsState()
    object Error : RewardsState()
    data class Loaded(val rewards: List<So5Reward>) : RewardsState()
}

/** A completed or live game week page; it loads the rewards of its fixture. */
class GameWeekViewModel(
    override val type: GameWeekType,
    override val fixture: So5Fixture,
    val selectedTabIndex: MutableState<Int?>,
    val pageIndex: Int,
    private val server: GameServer,
) : ViewModel(), FixturePageModel {
    private val rewards = mutableStateOf<RewardsState>(RewardsState.Loading)
    val rewardsState: State<RewardsState> = rewards

    /**
     * Loading starts as soon as the model is built, so the first state observers see is Loading.
     */
    init {
        refresh()
    }

    override fun refresh() {
        viewModelScope.launch {
            // A refresh never sets Loading again, so the previous state stays until the new answer
            // arrives. Any throw from the server call becomes Error.
            rewards.value = runCatching { server.rewards(fixture.slug) }
                .fold(onSuccess = { RewardsState.Loaded(it) }, onFailure = { RewardsState.Error })
        }
    }
}

class GameWeekViewModelFactory(private val server: GameServer) {
    fun create(type: GameWeekType, fixture: So5Fixture, selectedTabIndex: MutableState<Int?>, pageIndex: Int) =
        GameWeekViewModel(type, fixture, selectedTabIndex, pageIndex, server)
}
