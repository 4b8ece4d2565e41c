/*
 * Sends navigation commands to the main thread through its CommandBuffer and keeps one-shot result
 * listeners by key.
 */
package app.navigation2

import androidx.lifecycle.h0_2
import app.dispatch.DispatchRunnable

abstract class Router {
    val buffer = CommandBuffer()
    val results = h0_2(1)

    // Outgoing
    fun execute(vararg commands: Command) {
        buffer.mainHandler.post(DispatchRunnable(buffer, 8, commands))
    }

    // Incoming
    fun deliverResult(key: String, value: Any) {
        // The listener is removed before it is called, so each expectResult receives at most one
        // delivery.
        val listener = results.a.remove(key) as ResultListener?
        listener?.onResult(value)
    }

    fun expectResult(key: String, listener: ResultListener) {
        results.a.put(key, listener)
    }
}
