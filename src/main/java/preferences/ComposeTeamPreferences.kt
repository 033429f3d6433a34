/*
 * Writes boolean flags under fixed keys into the private shared preferences file "compose_team".
 * Each set opens that file and saves with apply, which updates memory at once and writes to disk
 * in the background.
 */
package preferences

import android.content.Context

/** The compose screen's rarity filters and panel visibility, kept across launches. */
class ComposeTeamPreferences(context: Context) {
    /**
     * key is the stored name; renaming one leaves the old value under the old key.
     */
    class Preference(private val context: Context, private val key: String) {
        fun set(value: Boolean) {
            context.getSharedPreferences("compose_team", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
        }
    }

    val commonFilter = Preference(context, "common_filter")
    val rareFilter = Preference(context, "rare_filter")
    val superRareFilter = Preference(context, "super_rare_filter")
    val ultraRareFilter = Preference(context, "ultra_rare_filter")
    val lineupDrawerVisible = Preference(context, "lineup_drawer_visible")
    val playerListVisible = Preference(context, "player_list_visible")
    val tournamentInfoVisible = Preference(context, "tournament_info_visible")
    val firstFilter = Preference(context, "first_filter")
    val secondFilter = Preference(context, "second_filter")
    val thirdFilter = Preference(context, "third_filter")
}
