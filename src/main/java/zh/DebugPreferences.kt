/*
 * Exposes the debug menu's switches and modes from private shared preferences as cold flows. Each
 * collection reads the stored value once and emits it, so a collector sees no later change. Enums
 * are stored by their constant name.
 */
package zh

import ai.EnvironmentType
import ai.RewardsMode
import android.content.Context
import android.content.SharedPreferences
import ce.KycMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A stored switch; flow gives its value when collected. */
class BooleanPreference(private val preferences: SharedPreferences, private val key: String) {
    /**
     * A missing key reads as false.
     */
    val flow: Flow<Boolean> = flow { emit(preferences.getBoolean(key, false)) }
}

/** Settings of the debug menu, kept in the "debug" shared preferences. */
class DebugPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("debug", Context.MODE_PRIVATE)

    /**
     * Inner, so it can reach the enclosing preferences.
     */
    inner class Overrides {
        val useUpcomingGameWeek2: Flow<Boolean> = BooleanPreference(preferences, USE_UPCOMING_GAME_WEEK_2).flow
    }

    val overrides = Overrides()

    val flag = BooleanPreference(preferences, FLAG)
    val override = BooleanPreference(preferences, OVERRIDE)

    /** Each mode is stored by name; the first one when none is. */
    val rewardsFlow: Flow<RewardsMode> = flow { emit(stored(REWARDS_MODE, RewardsMode.LIVE)) }
    val kycFlow: Flow<KycMode> = flow { emit(stored(KYC_MODE, KycMode.LIVE)) }
    val environmentFlow: Flow<EnvironmentType> = flow { emit(stored(ENVIRONMENT, EnvironmentType.PRODUCTION)) }

    /**
     * A stored name that matches no constant makes enumValueOf throw, and the exception reaches
     * the flow's collector.
     */
    private inline fun <reified T : Enum<T>> stored(key: String, default: T): T =
        preferences.getString(key, null)?.let { enumValueOf<T>(it) } ?: default

    /**
     * Renaming a key leaves the values stored under the old key unread.
     */
    companion object {
        const val USE_UPCOMING_GAME_WEEK_2 = "use_upcoming_game_week_2"
        const val FLAG = "flag"
        const val OVERRIDE = "override"
        const val REWARDS_MODE = "rewards_mode"
        const val KYC_MODE = "kyc_mode"
        const val ENVIRONMENT = "environment"
    }
}
