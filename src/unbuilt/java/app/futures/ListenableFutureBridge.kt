package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

import hq.k0_2

import kotlinx.coroutines.Deferred

/**
 * Hooks the completer up to the deferred's completion and returns [result] as the adapter's tag.
 */
class ListenableFutureBridge(
    completer: k0_2<Any?>,
    val result: Any?
) : CallbackToFutureAdapter.Resolver<Any?> {
    /**
     * The k0_2 completer is stored as a Deferred so the listener can read its value once it
     * finishes.
     */
    val completer: Deferred<Any?> = completer

    override fun attachCompleter(callback: CallbackToFutureAdapter.Completer<Any?>): Any? {
        completer.invokeOnCompletion(CancellationListener(callback, completer)); return result
    }
}
