/*
 * Drives composables without a UI: a Recomposer runs on the test's blocking coroutine with a frame
 * clock the helper pumps itself, and a composition with a do-nothing applier keeps what the
 * content last returned. check reads that value and calls recompose after changing state.
 */
package testing

import android.content.Context
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield

/**
 * Runs [content] in a real composition with [context] as its context, then hands [check] the
 * latest value and a function that lets the composition recompose.
 */
fun <T> composing(context: Context, content: @Composable () -> T, check: (latest: () -> T, recompose: () -> Unit) -> Unit) = runBlocking {
    val clock = BroadcastFrameClock()
    val recomposer = Recomposer(coroutineContext + clock)
    val runner = launch(clock) { recomposer.runRecomposeAndApplyChanges() }
    val composition = Composition(NoOpApplier(), recomposer)
    var value: Result<T>? = null
    // Reruns on each recomposition, so value always holds the newest result.
    composition.setContent { CompositionLocalProvider(LocalContext provides context) { value = Result.success(content()) } }
    check({ value!!.getOrThrow() }) {
        runBlocking {
            // Twenty rounds of yielding, sending snapshot changes and sending a frame let the
            // recomposer see state writes and recompose.
            repeat(20) {
                yield()
                Snapshot.sendApplyNotifications()
                clock.sendFrame(System.nanoTime())
            }
        }
    }
    composition.dispose()
    // Closing the recomposer ends runRecomposeAndApplyChanges, so the runner can be joined and
    // runBlocking can return.
    recomposer.close()
    runner.join()
}

private class NoOpApplier : AbstractApplier<Unit>(Unit) {
    override fun insertTopDown(index: Int, instance: Unit) {}
    override fun insertBottomUp(index: Int, instance: Unit) {}
    override fun remove(index: Int, count: Int) {}
    override fun move(from: Int, to: Int, count: Int) {}
    override fun onClear() {}
}
