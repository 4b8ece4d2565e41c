/*
 * Runs one of several unrelated small actions chosen by kind, casting receiver and payload to the
 * types that branch needs. A mismatched pair fails with ClassCastException when the runnable runs.
 * Kind 3 is the per-camera completion step of the repository shutdown started in
 * MultiCallback.attachCompleter kind 1. Kind 8 wraps another Runnable so its exceptions go to an
 * error handler instead of propagating.
 */
package app.runtime

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.h_2
import androidx.fragment.app.y0_2
import androidx.room.q_2
import audio.AudioEventListener
import camera.CameraState
import camera.UseCase
import cameracore.CameraInternal
import cameracore.CameraRepository
import cameracore.Observable
import concurrent.FutureAdapter
import net.calmelor.skyplayer.fragments.PlayerFragment
import playback.PlaybackUpdate
import app.ui.click.TaskExecutor
import video.VideoEventListener
import work.PendingRequest
import java.util.Arrays

/**
 * Runnable that performs one of several small tasks, chosen by [kind],
 * on [receiver] with [payload].
 */
class SwitchRunnable(
    val receiver: Any,
    val kind: Int,
    val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val useCase = payload as UseCase
                val camera = receiver as CameraImpl
                // Keys the use case by its name plus hash code. The capture session config is
                // rebuilt only after the attach state holds the new session config.
                camera.debugLog("Use case " + useCase + " UPDATED", null)
                camera.useCaseAttachState.updateUseCase(
                    useCase.getName() + useCase.hashCode(),
                    useCase.sessionConfig
                )
                camera.updateCaptureSessionConfig()
            }

            // Hands the completer to the pending request.
            1 -> {
                (receiver as PendingRequest).attach(payload as FutureAdapter.Completer<Any?>)
            }

            2 -> {
                // Pushes the receiver camera state to the observer as new data.
                val completer = payload as Observable.Observer<Any?>
                val camera = receiver as CameraState
                completer.onNewData(camera)
            }

            // Runs after one camera's release finishes. Only the removal that empties
            // releasingCameras completes the deinit, so with three cameras the third callback sets
            // it.
            3 -> {
                val camera = payload as CameraInternal
                val repo = receiver as CameraRepository
                synchronized(repo.lock) {
                    repo.releasingCameras.remove(camera)
                    if (repo.releasingCameras.isEmpty()) {
                        // Relies on deinitCompleter being stored while cameras were pending.
                        // Clearing the completer and the future afterwards lets a later shutdown
                        // start a new deinit.
                        repo.deinitCompleter!!.set(null)
                        repo.deinitCompleter = null
                        repo.deinitFuture = null
                    }
                }
            }

            4 -> {
                // Calls a() on the receiver, then logs completion only when FragmentManager
                // verbose logging is enabled.
                val operation = payload as y0_2.b_2
                val transitionInfo = receiver as h_2.c_2
                transitionInfo.a()
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed")
                }
            }

            5 -> {
                val tables = payload as Array<String>
                val database = receiver as q_2
                val invalidation = database.b
                // Works on a copy of the table names, so later changes to the caller's array do
                // not reach the observers.
                val ss = Arrays.copyOf(tables, tables.size)
                // Walks the map under its own lock and passes the copy to b() of each entry whose
                // key is not a q_2.a.
                synchronized(invalidation.k) {
                    val iterator = invalidation.k.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        val observerKey = entry.key as androidx.room.o_2.c_2
                        val observerWrapper = entry.value as androidx.room.o_2.d_2
                        if (observerKey !is q_2.a) {
                            observerWrapper.b(ss)
                        }
                    }
                }
            }

            6 -> {
                // Forwards the exception to the audio listener held by the dispatcher.
                val error = payload as Exception
                val listener = receiver as AudioEventListener.EventDispatcher
                listener.listener.onAudioError(error)
            }

            7 -> {
                // Forwards the decoder name to the video listener's release callback.
                val message = payload as String
                val listener = receiver as VideoEventListener.EventDispatcher
                listener.listener.onDecoderReleased(message)
            }

            8 -> {
                // Runs the wrapped task. Only Exception is caught, so Errors still propagate. The
                // handler must be a ForwardingErrorHandler, whose outer handler receives the
                // failure.
                val onError = payload as TaskExecutor.TaskErrorHandler
                val task = receiver as Runnable
                try {
                    task.run()
                } catch (error: Exception) {
                    (onError as TaskExecutor.ForwardingErrorHandler)
                        .outer
                        .handleError(error)
                }
            }

            else -> {
                // Any other kind delivers the playback update to the player fragment through its
                // static handler.
                val parsed = payload as PlaybackUpdate
                val fragment = receiver as PlayerFragment
                PlayerFragment.onPlaybackUpdate(fragment, parsed)
            }
        }
    }
}
