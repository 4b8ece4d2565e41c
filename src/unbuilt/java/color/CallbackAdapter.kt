/*
 * Bundles several single-method callbacks into one class; the interface an instance is called
 * through decides which method runs, and that method casts the stored target to the type it needs.
 * Pairing an instance with the wrong call site therefore fails with a ClassCastException. Only
 * invoke consults kind, to pick which listener event is sent.
 */
package color

import analytics.AnalyticsListener
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.y0_2
import callback.Callbacks
import deferred.EventHandler
import deferred.PendingRegistrar
import deferred.Registrar
import java.io.IOException
import player.PlaybackInfo
import player.Player
import proxy.DeferredProxy
import tasks.Continuation
import tasks.Task
import util.ListenerSet

/**
 * Callback shared by several call sites; [kind] selects what [invoke] does
 * and [target] holds the captured object.
 */
class CallbackAdapter(@JvmField val kind: Int, @JvmField val target: Any) :
    DoubleFunction, Callbacks.Action, ListenerSet.Event, Registrar, Continuation {

    override fun invoke(event: Any?) {
        // Kinds 3 and 4 pick specific player events, and every other kind falls through to the
        // seek-started analytics event.
        when (kind) {
            3 -> {
                var b = target as PlaybackInfo
                (event as Player.Listener).onPlayerStateChanged(b.playWhenReady, b.playbackState)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                var b = target as List<Nothing>
                (event as Player.Listener).onCues(b)
            }
            else -> {
                var b = target as AnalyticsListener.EventTime
                (event as AnalyticsListener).onSeekStarted(b)
            }
        }
    }

    override fun execute() {
        val b = target as y0_2.b_2
        b.a()
    }

    override fun evaluate(p3: Double): Double {
        val b = target as TransferParameters
        val xp: Double = b.a * p3 + b.b

        // This is a piecewise curve. With a=1, b=0, gamma=2, d=0.5 and c=0.25, an input of 0.6
        // takes the power branch and gives 0.36, while 0.2 takes the linear branch and gives 0.05.
        return if (p3 >= b.d) Math.pow(xp, b.gamma) else b.c * p3
    }

    @Throws(IOException::class)
    override fun onComplete(task: Task): Any? {
        // A null result bundle is reported as SERVICE_NOT_AVAILABLE. Otherwise registration_id
        // wins, then unregistered, and then the error key decides which exception is thrown.
        val bundle = task.result as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        } else {
            val registrationId = bundle.getString("registration_id")
            return if (registrationId == null) {
                val unregistered = bundle.getString("unregistered")
                if (unregistered == null) {
                    val error = bundle.getString("error")
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    } else if (error != null) {
                        throw IOException(error)
                    } else {
                        // A bundle with none of the three keys is logged with a stack trace before
                        // failing.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                } else unregistered
            } else registrationId
        }
    }

    override fun register(reporter: EventHandler?) {
        val b = target as DeferredProxy
        // The lock keeps reading the registrar and queueing the reporter together against other
        // threads that lock the same proxy.
        synchronized(b)  {
            var provider = b.registrar
            if (provider is PendingRegistrar) {
                b.pending.add(reporter)
            }

            provider.register(reporter)
        }
    }
}
