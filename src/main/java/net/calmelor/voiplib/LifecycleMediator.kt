/*
 * Tracks whether the app process is in the foreground by observing the process-wide lifecycle.
 * ON_STOP records the current wall-clock time and ON_START resets it to 0, both written through
 * the common dispatch queue. Callers read that state through the three getters. instance() must
 * have run before addObserver, which registers the shared singleton rather than the receiver.
 */
package net.calmelor.voiplib

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import net.calmelor.voiplib.dispatch.Dispatch
import net.calmelor.voiplib.dispatch.DispatchQueue

class LifecycleMediator : LifecycleObserver {

    companion object {

        private var TAG = LifecycleMediator::class.java.simpleName

        private var instance: LifecycleMediator? = null

        /**
         * thread safe reference [LifecycleMediator]
         */
        @Synchronized
        fun instance(): LifecycleMediator {
            if (instance == null) {
                instance = LifecycleMediator()
            }
            return instance!!
        }
    }

    private val dispatch: Dispatch = DispatchQueue.common

    // 0 while the app is in the foreground, otherwise the time it went to the background
    private var appInactiveTime: Long = 0


    private fun setAppInactive(isInactive: Boolean) {
        // The write runs later on the queue's thread, so a read made right after a lifecycle event
        // may still return the previous value.
        dispatch.postRunnable(Runnable {
            appInactiveTime = if (isInactive) System.currentTimeMillis() else 0
        })
    }

    fun getAppInactiveTime(): Long {
        return appInactiveTime
    }

    fun hasInactiveTime(): Boolean {
        return getAppInactiveTime() != 0L
    }

    fun isAppFocused(): Boolean{
        return getAppInactiveTime() == 0L
    }

    fun addObserver() {

        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // The !! throws if instance() was never called, so this must be reached through
        // instance().addObserver().
        lifecycle.addObserver(instance!!)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onMoveToBackground() {

        setAppInactive(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onMoveToForeground() {

        setAppInactive(false)
    }

}
