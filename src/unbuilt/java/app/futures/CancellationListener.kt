/*
 * Completion callback that passes a Deferred's outcome to a future completer. A null cause sets
 * the completed value, a CancellationException cancels the future, and any other cause fails it.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred

class CancellationListener(
    val resolver: CallbackToFutureAdapter.Completer<Any?>,
    val future: Deferred<Any?>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause == null) resolver.set(future.getCompleted())
        else if (cause is CancellationException) {
            resolver.setCancelled()
        } else resolver.setException(cause)
    }
}
