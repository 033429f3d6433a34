package home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garvirio.app.android.shared.ui.AppState
import components.HomeHeaderUser
import game.Sport
import gameweeks.GameWeekType

/** What the home pager shows: its header and, for each page index, the page's labels. */
class PagerModel(
    val sport: Sport,
    val headerUser: MutableState<HomeHeaderUser>,
    val showsSportPicker: Boolean,
    val onTapUserProfile: (AppState) -> Unit,
    val onToggleSportPicker: () -> Unit,
    val hasUnreadNotifications: State<Boolean>,
    val onTapNotifications: (AppState) -> Unit,
    val selectedTabIndex: MutableState<Int?>,
    val title: (Int) -> String,
    val name: (Int) -> String,
    val gameWeek: (Int) -> Int?,
    val dateRange: (Int) -> String?,
    val type: (Int) -> GameWeekType,
    val scrollToPage: MutableState<Int?>,
)
