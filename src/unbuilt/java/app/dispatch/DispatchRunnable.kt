/*
 * Packs many small deferred actions into one Runnable that holds a target, an integer kind and an
 * argument. run() casts the target and argument to the types that kind expects and does one action
 * with them. The actions include running a queued task and then advancing a serial executor,
 * releasing a surface, reporting camera or capture errors, applying navigation commands,
 * delivering a queued player message and pushing a locked state to a listener. Kinds 0 to 11 each
 * have their own branch, and any other value goes to the state-observer branch. If the target or
 * argument does not have the runtime type its kind casts to, run() throws ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.Surface

import androidx.camera.view.SurfaceViewImplementation
import androidx.profileinstaller.ProfileInstallerInitializer

import java.util.Random

import app.navigation2.Command
import app.navigation2.CommandBuffer

import mediautil.PlayerLog
import mediautil.StateObserver

import media.MediaPlayerError
import media.MediaSession.MediaSessionCallback
import media.PlaybackInternal
import media.QueuedMessage

import tracks.TrackSelection.TrackSelectionInfo

import fonts.FontResources.CardEditor

import playback.MediaSource
import playback.MediaSource.MediaSourceCallback

import camera.CameraEvent
import camera.CameraInfoHolder
import camera.CameraLog
import camera.CaptureException
import camera.CaptureUseCase

import camerainternal.SessionConfigBuilder
import camerainternal.TrackedSurface

// Runs one of several small tasks, picked by kind, with a target and an argument.
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                val owner = this.target as TaskExecutors.SerialExecutor
                val arg = this.argument as Runnable
                // scheduleNext is in finally, so the owner advances whether or not the task
                // throws; any exception from the task still propagates after scheduleNext returns.
                try {
                    arg.run()
                } finally {
                    owner.scheduleNext()
                }
                return
            }

            1 -> {
                val owner = this.target as Surface
                val arg = this.argument as SurfaceTexture
                owner.release()
                arg.release()
                return
            }

            2 -> {
                val owner = this.target as CameraEvent
                val arg = this.argument as SessionConfigBuilder.SessionCallback
                arg.onEvent(owner)
                return
            }

            3 -> {
                val owner = this.target as CaptureUseCase
                val arg = this.argument as CaptureUseCase.CaptureCallback
                val defaults = CaptureUseCase.DEFAULTS
                // The error is built without touching any camera; its message embeds the use
                // case's string form in brackets and passes null as the second argument.
                arg.onError(CaptureException("Not bound to a valid Camera [$owner]", null))
                return
            }

            4 -> {
                val owner = this.target as TrackedSurface
                val arg = this.argument as String
                val debugEnabled = TrackedSurface.DEBUG
                try {
                    // get() blocks this thread until the termination future completes; only on
                    // success is USED_COUNT decremented and logged with TOTAL_COUNT, and any
                    // exception from get or logCounts goes to the catch.
                    owner.terminationFuture.get()
                    owner.logCounts("Surface terminated", TrackedSurface.USED_COUNT.decrementAndGet(), TrackedSurface.TOTAL_COUNT.get())
                    return
                } catch (e: Exception) {
                    CameraLog.error("DeferrableSurface", "Unexpected surface termination for $owner\nStack Trace:\n$arg", null)
                    // closed and useCount are read under the owner's lock so the exception message
                    // reports them together; the original exception is kept as the cause.
                    synchronized(owner.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                owner,
                                owner.closed,
                                owner.useCount
                            ),
                            e
                        )
                    }
                }
            }

            5 -> {
                val owner = this.target as SurfaceViewImplementation
                val arg = this.argument as CameraInfoHolder
                // The callback first has a() called, then stores the camera info, its resolution
                // and a cleared d flag. If b() then returns false, the holder is given that
                // resolution as a fixed size.
                val callback = owner.e
                callback.a()
                callback.b = arg
                val size = arg.resolution
                callback.a = size
                callback.d = false
                if (!callback.b()) {
                    CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.", null)
                    callback.`this$0`.d.holder.setFixedSize(size.width, size.height)
                }
                return
            }

            6 -> {
                (this.target as CardEditor).onTypefaceReady(this.argument as Typeface)
                return
            }

            7 -> {
                this.target as ProfileInstallerInitializer
                val context = this.argument as Context
                // On API 28 and above the main-looper handler comes from createAsync; older
                // versions get a plain Handler on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // nextInt(1000) yields 0 to 999, so the task is posted 5000 to 5999 ms later; a
                // draw of 250 gives a 5250 ms delay.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(androidx.activity.e_2(3, context), (nextInt + 5000).toLong())
                return
            }

            8 -> {
                val owner = this.target as CommandBuffer
                val arg = this.argument as Array<Command>
                // applied stays null only when no navigator is set; in that case the command array
                // is added to pending and kept there rather than applied.
                var applied: Unit? = null
                val navigator = owner.navigator
                if (navigator != null) {
                    navigator.applyCommands(arg)
                    applied = Unit
                }
                if (applied == null) {
                    owner.pending.add(arg)
                }
                return
            }

            9 -> {
                this.target as PlaybackInternal
                val message = this.argument as QueuedMessage
                try {
                    // Takes the message's monitor once before it is delivered.
                    synchronized(message) {}
                    // markProcessed(true) is in finally, so the message is marked processed even
                    // when handleMessage throws.
                    try {
                        message.target.handleMessage(message.messageType, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                    return
                } catch (error: MediaPlayerError) {
                    // A MediaPlayerError from delivery is logged under the player's tag and
                    // rethrown wrapped in RuntimeException.
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
                    throw RuntimeException(error)
                }
            }

            10 -> {
                val owner = this.target as MediaSessionCallback
                val arg = this.argument as Pair<*, *>
                // The pair's first element is cast to a nullable Int and its second to a nullable
                // TrackSelectionInfo, so either may be null, but a value of another type throws
                // ClassCastException.
                owner.`this$0`.eventListener.onSessionEvent(arg.first as Int?, arg.second as TrackSelectionInfo?)
                return
            }

            11 -> {
                val owner = this.target as MediaSourceCallback
                val arg = this.argument as MediaSource
                // The media source is called with the callback's own index and selection info, not
                // with values carried by this runnable.
                arg.onSessionEvent(owner.index, owner.selectionInfo)
                return
            }

            else -> {
                val owner = this.target as StateObserver
                val arg = this.argument as StateObserver.Listener
                // state is read while holding owner.lock, but the listener is called after the
                // lock is released, so it never runs with that lock held.
                val state = synchronized(owner.lock) { owner.state }
                arg.onStateChanged(state)
                return
            }
        }
    }
}
