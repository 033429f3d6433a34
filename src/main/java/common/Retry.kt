/*
 * Retries a suspend block that returns a Result.
 */
package common

/** Runs block up to [times] times, until it succeeds; the last failure is returned otherwise. */
suspend fun <T> withRetry(times: Int = 3, block: suspend () -> Result<T>): Result<T> {
    var result = block()
    // With times at 1 or less the loop is skipped and block runs once; with times = 3, block runs
    // at most three times.
    repeat(times - 1) {
        if (result.isSuccess) return result
        result = block()
    }
    return result
}
