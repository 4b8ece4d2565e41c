/*
 * Runs one deferred action when executed, chosen by the integer opcode given at construction,
 * after casting target and args to the types that branch expects. The creator must pair each
 * opcode with matching target and args types, or the casts throw ClassCastException inside run.
 * Several branches get an existing or new future and then forward its outcome to a caller's
 * completer on the direct executor. The camera branches read and change the target's state, and
 * the shutdown branch does this while holding the target's lock.
 */
package app.runtime

import android.content.Intent
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.util.LongSparseArray
import android.util.Pair
import android.view.Surface
import androidx.activity.l_2
import androidx.camera.view.k_2
import androidx.camera.view.u_2
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.lifecycle.j_2
import app.mapping.StateMapper
import camera.CameraException
import camera.CameraInfoHolder
import camera.CameraXShutdown
import camera.SessionHost
import camera.SurfaceResult
import camera.UseCase
import capture.CaptureOptions
import app.util.SharedHelpers
import com.google.android.exoplayer2.source.rtsp.d_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.n_2
import completion.TaskCompletionSource
import concurrent.CompleterHelper
import core.CaptureConfig
import core.MutableOptionsBundle
import core.OptionKey
import core.OptionsContainer
import core.SessionConfigBuilder
import core.UseCaseRegistry
import events.MessageEvent
import events.MessageListener
import executor.TaskExecutor
import executors.Executors
import futures.Futures
import media.MediaSample
import render.TrackRenderer
import rtsp.RtspClient
import session.MediaSession
import sink.FrameSink
import source.MediaSource
import surface.SurfaceConsumer
import tracks.TrackSelection
import util.MediaUtil

/**
 * Runs one of several deferred actions, selected by [opcode], on [target] with [args].
 */
class TaskDispatcher(@JvmField val target: Any?, @JvmField val opcode: Int, @JvmField val args: Any?) : Runnable {
    override fun run() {
        // Opcode 9 has no branch of its own, so it and any other unmatched opcode fall into the
        // final else branch, which casts target to FirebaseMessaging.
        when (opcode) {
            0 -> (target as CameraController).runBatch(args as List<*>)
            1 -> {
                target as CameraController
                val callback = args as CompleterHelper.Completer<Void>?
                val holder = target.state
                // When the camera is inactive, no request is sent and only the callback is failed,
                // so a null callback means the failure is silently dropped.
                if (!holder.active) {
                    if (callback != null) {
                        callback.setException(CameraException.CameraErrorDetails("Camera is not active."))
                    }
                } else {
                    val builder = CaptureConfig.CaptureConfigBuilder()
                    // A single repeating preview-template request carries the autofocus trigger
                    // instead of a one-shot still capture.
                    builder.templateType = CameraDevice.TEMPLATE_PREVIEW
                    builder.useRepeating = true
                    val bundleBuilder = MutableOptionsBundle.create()
                    val key = CaptureRequest.CONTROL_AF_TRIGGER
                    // 1 is CONTROL_AF_TRIGGER_START in camera2, which asks the device to begin an
                    // autofocus scan.
                    val trigger: Int = 1
                    CaptureOptions.OPTION_KEY
                    // The option id is the fixed prefix plus the key name, for example
                    // "camera2.captureRequest.option.android.control.afTrigger".
                    val optionId = "camera2.captureRequest.option." + key.name
                    bundleBuilder.insertOption(OptionKey<Any>(optionId, Any::class.java, key), trigger)
                    builder.addImplementationOptions(CaptureOptions(OptionsContainer.from(bundleBuilder)))
                    builder.addCameraCaptureCallback(CaptureCallbackAdapter(callback))
                    holder.session.submitRequests(listOf(builder.build()))
                }
            }

            2 -> {
                target as EasingKt
                val useCase = args as UseCase
                val registry = target.registry
                target.log("Use case $useCase ACTIVE", null)
                try {
                    // The id joins the name with the identity-based hash, for example "Preview"
                    // and 12345 give "Preview12345", so one instance always maps to the same
                    // entry.
                    val id = useCase.name + useCase.hashCode()
                    val template = useCase.config
                    val entries = registry.entries
                    var entry = entries[id]
                    // The first activation creates the entry and later ones reuse it, so repeated
                    // calls do not add duplicates.
                    if (entry == null) {
                        entry = UseCaseRegistry.UseCaseEntry(template)
                        entries[id] = entry
                    }
                    entry!!.active = true
                    registry.activate(useCase.name + useCase.hashCode(), useCase.config)
                    target.refresh()
                } catch (e: NullPointerException) {
                    target.log("Failed to set already detached use case active", null)
                }
            }

            3 -> {
                target as EasingKt
                val completer = args as CompleterHelper.Completer<Void>?
                if (target.releaseFuture == null) {
                    if (target.state != 8) {
                        target.releaseFuture = CompleterHelper.getFuture(CameraRunnable(0, target))
                    } else {
                        target.releaseFuture = Futures.immediate<Void>(null)
                    }
                }
                val pending = target.releaseFuture
                // The branch depends on the category of the current state, and each handled
                // category moves the target to state 7 before cleanup.
                when (CameraStateMachine.stateCategory(target.state)) {
                    0, 1 -> {
                        SharedHelpers.checkState<Any>(null, if (target.device == null) true else false)
                        target.setState(7)
                        SharedHelpers.checkState<Any>(null, target.hasActiveUseCases())
                        target.closeResources()
                    }

                    2, 4, 5, 6 -> {
                        // Availability is read before the state changes, and resources are closed
                        // only when it was true.
                        val confirmed = target.guard.isAvailable
                        target.setState(7)
                        if (confirmed) {
                            SharedHelpers.checkState<Any>(null, target.hasActiveUseCases())
                            target.closeResources()
                        }
                    }

                    3 -> {
                        target.setState(7)
                        target.finishRelease()
                    }

                    else -> target.log("release() ignored due to being in state: " + StateMapper.loadStateNameOrNull(target.state), null)
                }
                // Every caller's completer follows the same shared future, so repeated release
                // requests finish together.
                Futures.addCallback(true, pending, completer, Executors.directExecutor())
            }

            4 -> {
                target as CameraXShutdown
                val completer = args as CompleterHelper.Completer<Void>?
                val result = synchronized(target.lock) {
                    // Queued callbacks and messages tagged with "retry_token" are dropped so that
                    // no pending retry runs after shutdown starts.
                    target.handler.removeCallbacksAndMessages("retry_token")
                    val category = CameraStateMachine.stateCategory(target.state)
                    when (category) {
                        0 -> {
                            target.state = 4
                            Futures.immediate<Any?>(null)
                        }
                        1 -> throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                        else -> {
                            // Only category 2 starts a new shutdown future, and any category above
                            // 2 returns the future stored by an earlier call.
                            if (category == 2) {
                                target.state = 4
                                target.shutdownFuture = CompleterHelper.getFuture(CameraRunnable(1, target))
                            }
                            target.shutdownFuture
                        }
                    }
                }
                // If initialization is in progress, the throw above skips this line, so the
                // completer is never completed and the exception leaves run.
                Futures.addCallback(true, result, completer, Executors.directExecutor())
            }

            5 -> {
                target as SessionHost.SessionListener
                (args as SessionConfigBuilder.SessionCallback).onSessionReady(target.owner)
            }

            6 -> {
                target as SurfaceConsumer
                args as Surface
                target.onResult(SurfaceResult(3, args))
            }

            7 -> {
                target as u_2
                val request = args as CameraInfoHolder?
                val current = target.g
                // Identity comparison clears the stored values only when the holder passed in is
                // the one currently held, so a stale holder leaves a newer one in place.
                if (current != null && current === request) {
                    target.g = null
                    target.f = null
                }
                // The stored listener is invoked at most once per dispatch and then cleared.
                val listener = target.k
                if (listener != null) {
                    (listener as k_2).a()
                    target.k = null
                }
            }

            8 -> {
                AndroidComposeViewAccessibilityDelegateCompat.j_2.a(target as AndroidComposeViewAccessibilityDelegateCompat, args as LongSparseArray<*>)
            }

            10 -> {
                target as j_2
                val runnable = args as Runnable
                // check throws IllegalStateException with this message when offer returns false,
                // and in that case the follow-up call is not made.
                check(target.d.offer(runnable)) { "cannot enqueue any more runnables" }
                target.a()
            }

            11 -> {
                l_2.f(target)
                throw NullPointerException()
            }

            12 -> {
                target as MediaSession.MediaSessionCallback
                val pair = args as Pair<*, *>
                // Both halves of the pair are cast to nullable types, so null values reach
                // selectTrack unchanged.
                target.owner.selector.selectTrack(pair.first as Int?, pair.second as TrackSelection.TrackSelectionInfo?)
            }

            13 -> {
                target as TrackRenderer.TrackRendererCallback
                val sample = args as MediaSample
                target.javaClass
                MediaUtil.CONSTANT
                target.output.onSample(sample)
            }

            14 -> {
                target as MediaSource.MediaSourceCallback
                val source = args as MediaSource
                source.onSourceEvent(target.id, target.position)
            }

            15 -> {
                (target as RtspClient.RtspClientCallback).javaClass
                RtspClient.CONSTANT
                throw NullPointerException()
            }

            16 -> d_2.b_2.a(target as d_2.b_2, args as List<*>)
            17 -> {
                target as FrameSink.FrameSinkCallback
                val sample = args as MediaSample
                target.javaClass
                // Taking the sample's monitor makes its earlier writes visible to this thread.
                synchronized(sample) {}
                MediaUtil.CONSTANT
                target.sink.onFrame(sample)
            }

            18 -> {
                // The map entry's key is used as the listener, and its value is ignored.
                target as Map.Entry<*, *>
                (target.key as MessageListener).onEvent(args as MessageEvent)
            }

            19 -> {
                target as Runnable
                val context = args as TaskExecutor.TaskCallback
                // Any exception is reported to the owner and then rethrown, so the caller of run
                // still sees the failure.
                try {
                    target.run()
                } catch (e: Exception) {
                    (context as TaskExecutor.TaskErrorHandler).owner.reportError(e)
                    throw e
                }
            }

            20 -> {
                target as n_2
                val intent = args as Intent
                target.javaClass
                n_2.a(intent)
            }

            else -> {
                target as FirebaseMessaging
                val source = args as TaskCompletionSource<Any?>
                FirebaseMessaging.l
                try {
                    // trySetResult and trySetException leave an already completed source as it is,
                    // so a late result or error is dropped instead of thrown.
                    source.trySetResult(target.a())
                } catch (e: Exception) {
                    source.trySetException(e)
                }
            }
        }
    }
}
