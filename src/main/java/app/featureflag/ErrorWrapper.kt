/*
 * Turns a thrown exception into the three-element error reply described below, packing the cause
 * and the full Android stack trace into the details entry.
 */
package app.featureflag

import android.util.Log

object ErrorWrapper {
    /**
     * Pigeon's error reply: [class name, message, details], which the Dart side raises as an error,
     * while a success reply is a one-element list.
     */
    fun wrap(exception: Throwable): List<Any?> = listOf(
        exception.javaClass.simpleName,
        exception.message,
        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception),
    )
}
