package net.calmelor.voiplib.dispatch

import android.os.Handler
import android.os.HandlerThread

/**
 * Runs posted work in order on one background thread.
 */
class DispatchQueue(name: String) : Dispatch {
    private val handler = Handler(HandlerThread(name).apply { start() }.looper)

    override fun postRunnable(runnable: Runnable) {
        handler.post(runnable)
    }

    companion object {
        val common: Dispatch by lazy { DispatchQueue("voip-common") }
    }
}
