/*
 * Reads a switch under the debug flag's key but from its own preferences, so the two values stay
 * separate.
 */
package zh

import android.content.Context

/** Settings about the device, kept in the "hardware" shared preferences. */
class HardwarePreferences(context: Context) {
    val flag = BooleanPreference(context.getSharedPreferences("hardware", Context.MODE_PRIVATE), DebugPreferences.FLAG)
}
