/*
 * Gathers many single-method callbacks in one class, and each entry point casts the stored target
 * to the type it needs. They cover display refresh timing, player and analytics dispatch,
 * subscriber registration, a transfer curve, refresh and splash hooks, latch release, state
 * restore and recording dropped events. Only invoke reads kind.
 */
package color

import analytics.AnalyticsListener
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.Display
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calmelor.yard.root.RootActivity
import inject.Deferred
import javax.inject.Provider
import interop.RolloutsRegistry
import java.util.concurrent.CountDownLatch
import metrics.LogEventDropped
import player.DeviceInfo
import player.PlaybackInfo
import player.Player
import proxy.DeferredProxy
import rollouts.RolloutsSubscriber
import scheduling.EventStore
import screen.RefreshableFragment
import splash.KeepOnScreenCondition
import state.BundleListener
import tasks.Continuation
import tasks.Task
import util.ListenerSet
import util.Logger
import video.VideoFrameReleaseHelper
import app.router.RootViewModel

/**
 * Callback shared by several call sites; [kind] selects what [invoke] does
 * and [target] holds the captured object.
 */
class MultiCallbackAdapter(@JvmField val kind: Int, @JvmField val target: Any) :
    DoubleFunction, EventStore.Function, ListenerSet.Event, VideoFrameReleaseHelper.DisplayHelper.Listener,
    BundleListener, Deferred.SubscribeHandler, Continuation, KeepOnScreenCondition,
    SwipeRefreshLayout.OnRefreshListener {

    override fun updateRefreshRate(display: Display?) {
        val b = target as VideoFrameReleaseHelper
        if (display != null) {
            // The period is one second in nanoseconds divided by the rate, so 60 Hz gives
            // 16,666,666 ns.
            val defaultDisplayRefreshRateInNs =
                    (1000000000.0 / display.refreshRate).toLong()
            b.refreshPeriodNs = defaultDisplayRefreshRateInNs
            // Multiplying before dividing matters, because 80 / 100 alone would truncate to zero
            // in integer arithmetic. At 60 Hz the offset comes to 13,333,332 ns.
            b.vsyncOffsetNs = defaultDisplayRefreshRateInNs * 80 / 100
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields are overwritten with one fixed negative value and do
            // not keep an earlier measurement.
            b.refreshPeriodNs = -9223372036854775807L
            b.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun invoke(event: Any?) {
        // Kinds 3 and 4 send player events, and any other kind sends the DRM-keys-loaded analytics
        // event.
        when (kind) {
            3 -> {
                var b = target as PlaybackInfo
                (event as Player.Listener).onPlaybackStateChanged(b.playbackState)
            }
            4 -> {
                var b = target as DeviceInfo
                (event as Player.Listener).onDeviceInfoChanged(b)
            }
            else -> {
                var b = target as AnalyticsListener.EventTime
                (event as AnalyticsListener).onDrmKeysLoaded(b)
            }
        }
    }

    override fun onSubscribe(b: Provider) {
        var dataCollectionArbiter = target as RolloutsSubscriber
        (b.get() as RolloutsRegistry).registerSubscriber(dataCollectionArbiter)
        // Priority 3 is Log.DEBUG, so the message is written only when debug logging is enabled
        // for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun evaluate(p5: Double): Double {
        val b = target as TransferParameters
        val xp: Double = b.a * p5 + b.b

        // With a=1, b=0, gamma=2, d=0.5, c=0.25, e=0.1 and f=0.01, an input of 0.6 gives 0.46 and
        // an input of 0.2 gives 0.06.
        return if (p5 >= b.d) Math.pow(xp, b.gamma) + b.e else b.c * p5 + b.f
    }

    override fun onRefresh() {
        (target as RefreshableFragment).presenter().refresh(false)
    }

    override fun onComplete(task: Task): Any? {
        // The latch counts down whatever the task's outcome, because the result is never
        // inspected.
        val b = target as CountDownLatch
        b.countDown()
        return null
    }

    override fun restoreState(state: Bundle?) {
        (target as DeferredProxy).stateListener.restoreState(state)
    }

    override fun shouldKeepOnScreen(): Boolean {
        val b = target as RootActivity
        // Reading value creates the view model on the first call, and the splash stays while the
        // loading flag is true.
        return (b.viewModelLazy.value as RootViewModel).isLoading.value as Boolean
    }

    override fun apply(db: Any?): Any? {
        val b = target as EventStore
        val cursor = db as Cursor
        // Each row is recorded as dropped for reaching the retry limit, and an empty cursor
        // records nothing.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val jobId = cursor.getString(1)
            b.recordDropped(
                id, LogEventDropped.Reason.MAX_RETRIES_REACHED,
                jobId
            )
        }
        return null
    }
}
