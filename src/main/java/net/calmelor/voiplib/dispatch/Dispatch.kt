package net.calmelor.voiplib.dispatch

interface Dispatch {
    fun postRunnable(runnable: Runnable)
}
