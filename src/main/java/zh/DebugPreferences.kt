package zh

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Settings of the debug menu, kept in the "debug" shared preferences. */
class DebugPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("debug", Context.MODE_PRIVATE)

    inner class Overrides {
        val useUpcomingGameWeek2: Flow<Boolean> = flow { emit(preferences.getBoolean(USE_UPCOMING_GAME_WEEK_2, false)) }
    }

    val overrides = Overrides()

    companion object {
        const val USE_UPCOMING_GAME_WEEK_2 = "use_upcoming_game_week_2"
    }
}
