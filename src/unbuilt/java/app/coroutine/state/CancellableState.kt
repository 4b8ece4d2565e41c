/*
 * Keeps a lock-free state slot, changed only by compare-and-set. The slot starts as an empty
 * marker and moves either to a list of registered waiters or to a final marker. registerWaiter
 * adds waiters while the slot is empty or already a list. cancel, which invoke also reaches,
 * replaces whatever is there with the cancelled marker unless the other final marker is already
 * set. Both loops read the slot again and retry when another thread changes it between the read
 * and the swap.
 */
package app.coroutine.state

import c2.FileUtils

import com.google.android.gms.internal.measurement.t4_2

import `in`.appendElement

import hq.CancellationListener
import hq.CancellationWaiter
import hq.PendingContinuation

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import ln.CallContext

import mq.CameraRunnable

class CancellableState<R> : CancellationListener(), ClauseSelector, CancellationWaiter {
    override val context: CallContext?
        get() = null

    @Volatile
    private var state: Any? = t4_2.c

    inner class CancelledMarker

    override fun isPending(param: Any?, payload: Any?): Boolean = registerWaiter(param) == 0
    override fun onSelect(transformResult: CameraRunnable<*>?, param: Int) = Unit

    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    override fun cancel(cause: Throwable?) {
        while (true) { // CAS loop
            val state = state
            if (state === t4_2.d) {
                return
            }

            if (stateUpdater.compareAndSet(this, state, t4_2.e)) {
                return
            }
        }
    }

    /*
     * Adds `waiter` to the waiting list. Returns:
     * * 1 = added,
     * * 2 = cancel() has already run,
     * * 3 = already in one of the other final states
     */
    fun registerWaiter(waiter: Any?): Int {
        while (true) { // lock-free loop
            val cur = stateUpdater.get(this)
            when {
                // Spins with no backoff until another thread replaces the pending continuation.
                cur is PendingContinuation -> continue
                cur == t4_2.d || cur is CancellableState<*>.CancelledMarker -> return 3
                cur == t4_2.e -> return 2 // cancelled
                cur == t4_2.c -> { // try placing our waiter
                    val update = FileUtils.singletonListOf(waiter)
                    if (stateUpdater.compareAndSet(this, cur, update)) return 1 // successfully waiting
                }
                cur is List<*> -> { // cur is waiters list
                    val update = appendElement(waiter, cur)
                    if (stateUpdater.compareAndSet(this, cur, update)) return 1 // successfully waiting
                }
                else -> error("Unexpected state: $cur")
            }
        }
    }

    companion object {
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater<CancellableState<*>, Any>(
            CancellableState::class.java,
            Any::class.java,
            "state"
        )
    }
}
