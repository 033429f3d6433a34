/*
 * Writes to Android's log with Log.println. Each line is tagged with the simple class name of the
 * tag object, e.g. RemoteMessageHandler.
 */
package logging

import android.util.Log

object Logger {
    enum class Priority(val level: Int) { V(Log.VERBOSE), D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR) }

    /** Logs under the tag object's class name; message is built only when logged. */
    fun log(tag: Any, priority: Priority, message: () -> String) {
        Log.println(priority.level, tag::class.java.simpleName, message())
    }
}
