/*
 * Inline, so block may call suspend functions when the caller is a coroutine.
 */
package ni

/** Runs a call and catches what it throws into a Result. */
object CoroutineRunner {
    inline fun <T> run(block: () -> T): Result<T> = runCatching(block)
}
