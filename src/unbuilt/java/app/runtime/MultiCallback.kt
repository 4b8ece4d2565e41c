/*
 * Bundles many unrelated single-method callbacks into one class: each interface method casts
 * owner, and usually its argument, to the type it needs and forwards the call, while apply,
 * attachCompleter and invoke branch on kind because one method name serves several uses there.
 * Camera shutdown spans this class and SwitchRunnable. attachCompleter kind 1 releases every open
 * camera and registers a SwitchRunnable kind 3 for each one. A nested MultiCallback kind 2 stores
 * the repository's deinit completer, which SwitchRunnable completes once the last camera is done.
 * Methods that ignore kind behave the same for every kind, and a wrong owner type fails at the
 * cast.
 */
package app.runtime

import analytics.AnalyticsListener
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import camera.CameraX
import cameracore.CameraRepository
import checks.Preconditions
import color.TransferFunction
import color.TransferParameters
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.remoteconfig.internal.b_2
import common.Utils
import concurrent.FutureAdapter
import dialogs.BottomSheetFactory
import drm.DrmEventListener
import eventstore.EventStore
import eventstore.SqliteEventStore
import futureutils.FutureUtils
import listenable.ObservableFuture
import player.MediaMetadata
import player.PlaybackInfo
import player.Player
import player.PlayerImpl
import playerutil.Consumer
import playerutil.FlagSet
import playerutil.ListenerSet
import sessions.SessionEvent
import sessions.SessionEvents
import sync.Guard
import tasks.SuccessContinuation
import tasks.Task
import tasks.Tasks
import transport.Transformer
import wearmodel.WearDevicesList
import wearui.WearDevicesBottomSheet

/**
 * Callback implementing several single-method interfaces; [kind] selects
 * the behaviour where one method serves more than one use.
 */
class MultiCallback(
    val kind: Int,
    val owner: Any,
) : FutureAdapter.Resolver<Any?>, TransferFunction, Guard.CriticalSection<Any?>,
    SqliteEventStore.Function<Any?, Any?>, ListenerSet.IterationFinishedEvent<Any?>, ListenerSet.Event<Any?>,
    Consumer<Any?>, SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>, BottomSheetFactory {

    /**
     * Ignores kind: owner must be the exception and the argument the dispatcher that reports it as
     * a session-manager error.
     */
    override fun accept(o: Any?) {
        val throwable = owner as Exception
        val dispatcher = o as DrmEventListener.EventDispatcher
        dispatcher.onSessionManagerError(throwable)
    }

    override fun apply(o: Any?): Any? {
        when (kind) {
            // Fills the owner map from the cursor: each row's column 0 is the key and columns 1
            // and 2 become one Metadata in that key's set. For example, rows (7,a,b) and (7,c,d)
            // leave one entry 7 holding two Metadata. The useful result is the mutated map, not
            // the return value.
            2 -> {
                val deviceConnectionRequestUpdate = owner as MutableMap<Long, MutableSet<SqliteEventStore.Metadata>>
                val cursor = o as Cursor

                while (cursor.moveToNext()) {
                    val deviceId = cursor.getLong(0)
                    var deviceConnectionRequests = deviceConnectionRequestUpdate[deviceId]
                    // The set is created and stored on a key's first row only, so later rows with
                    // the same key add to the same set.
                    if (deviceConnectionRequests == null) {
                        deviceConnectionRequests = HashSet()
                        deviceConnectionRequestUpdate.put(deviceId, deviceConnectionRequests)
                    }
                    deviceConnectionRequests.add(
                        SqliteEventStore.Metadata(
                            cursor.getString(1),
                            cursor.getString(2)
                        )
                    )
                }
                return null
            }

            else -> {
                // Any kind other than 2 encodes a session event to a string, logs it under the
                // EventGDTLogger tag and returns its UTF-8 bytes.
                val inAppMessage = o as SessionEvent
                return SessionEvents.SESSION_EVENT_ENCODER
                    .encode(inAppMessage)
                    .also { message -> Log.d("EventGDTLogger", "Session Event: $message") }
                    .toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Wraps the accumulated flags in Player.Events and reports them against the owner's wrapping
     * player, not the PlayerImpl itself.
     */
    override fun onIterationFinished(o: Any?, j: FlagSet) {
        val listener = o as Player.Listener
        val player = owner as PlayerImpl
        listener.onEvents(player.wrappingPlayer, Player.Events(j))
    }

    /**
     * Builds a fresh sheet whose arguments carry a new WearDevicesList copied from the owner's
     * device list under the key "device_list_key".
     */
    override fun create(): BottomSheetDialogFragment {
        val d = owner as WearDevicesList
        val deviceList = d.deviceList
        val sheet = WearDevicesBottomSheet()
        val bundle = Bundle()
        bundle.putSerializable("device_list_key", WearDevicesList(deviceList))
        sheet.arguments = bundle
        return sheet
    }

    /**
     * Receives the completer of a future being built; the branch on kind decides where that
     * completer is stored, and the returned string describes the future.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val camera = owner as CameraImpl
                // Fails if a release completer already exists, so each camera can hand out its
                // release completer only once.
                Preconditions.checkState(
                    "Camera can only be released once, so release completer should be null on creation.",
                    camera.releaseCompleter == null
                )
                camera.releaseCompleter = completer
                return "Release[camera=$camera]"
            }

            // Shuts down the camera repository, then runs a DispatchRunnable with kind 2 and this
            // completer on the camera executor once the repository's deinit future finishes.
            1 -> {
                val shutdown = owner as CameraX
                val repo: ObservableFuture<*>
                val repository = shutdown.cameraRepository

                // All repository bookkeeping happens under its lock, the same lock SwitchRunnable
                // kind 3 takes when each camera finishes releasing.
                synchronized(repository.lock) {
                    // With no open cameras, the caller waits on a deinit that is already running
                    // if there is one, and otherwise on a future that is already done.
                    if (repository.cameras.isEmpty()) {
                        repo = if (repository.deinitFuture == null) FutureUtils.immediateFuture(null) else repository.deinitFuture
                    } else {
                        var future = repository.deinitFuture

                        // The deinit future is created only once; its resolver is the else branch
                        // below, which stores the completer as deinitCompleter.
                        if (future == null) {
                            future = FutureAdapter.getFuture(MultiCallback(2, repository))
                            repository.deinitFuture = future
                        }

                        // Every camera is put in releasingCameras before any release listener is
                        // added. A release that finishes at once runs its direct-executor listener
                        // on this thread and re-enters the lock, and it must find the other
                        // cameras still pending so the deinit does not complete early.
                        repository.releasingCameras.addAll(repository.cameras.values)

                        val camera = repository.cameras.values.iterator()

                        while (camera.hasNext()) {
                            val release = camera.next()
                            // Each finished release runs SwitchRunnable kind 3, which removes that
                            // camera and completes the deinit when the set becomes empty.
                            release.release().addListener(SwitchRunnable(repository, 3, release), Utils.directExecutor())
                        }

                        // Clearing the map leaves only releasingCameras tracking the cameras until
                        // their releases finish.
                        repository.cameras.clear()
                        repo = future
                    }
                }

                repo.addListener(DispatchRunnable(shutdown, 2, completer), shutdown.cameraExecutor)
                return "CameraX shutdownInternal"
            }

            else -> {
                // Covers kind 2 and every other kind except 0 and 1: it records the completer as
                // the repository's deinitCompleter under the repository lock.
                val repository = owner as CameraRepository

                synchronized(repository.lock) {
                    repository.deinitCompleter = completer
                    return "CameraRepository-deinit"
                }
            }
        }
    }

    /**
     * Runs the event store's cleanUp and returns its result.
     */
    override fun execute(): Any? {
        return (owner as EventStore).cleanUp()
    }

    /**
     * Piecewise transfer curve driven by the owner's parameters. Inputs at or above breakPoint ×
     * linearScale get (d^(1/gamma) − offset) / scale, and lower inputs get d / linearScale. With
     * gamma 2, offset 0.1, scale 0.9, breakPoint 0.05 and linearScale 10, the threshold is 0.5.
     * Then 0.81 gives (0.9 − 0.1)/0.9 ≈ 0.889, and 0.2 gives 0.02.
     */
    override fun transfer(d1: Double): Double {
        val parameters = owner as TransferParameters
        val b2 = parameters.scale
        val e = parameters.breakPoint
        val d2 = parameters.linearScale
        return if (d1 >= e * d2) {
            val dPow = Math.pow(d1, 1.0 / parameters.gamma)
            (dPow - parameters.offset) / b2
        } else {
            d1 / d2
        }
    }

    /**
     * Dispatches a listener event chosen by kind: 4 is a playing-state change, 5 and 6 are media
     * metadata changes, and any other kind is a DRM session release.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            4 -> {
                val listener = o as Player.Listener
                val playerState = owner as PlaybackInfo
                // The boolean is derived from the owner's playback info at the time this event
                // runs.
                listener.onIsPlayingChanged(PlayerImpl.isPlaying(playerState))
            }
            5 -> {
                val mediaMetadata = owner as MediaMetadata
                val listener = o as Player.Listener
                listener.onMediaMetadataChanged(mediaMetadata)
            }
            6 -> {
                val listener = owner as PlayerImpl.InternalListener
                (o as Player.Listener).onMediaMetadataChanged(listener.outer.mediaMetadata)
            }
            else -> {
                // Any kind outside 4 to 6 treats the owner as the event time and the argument as
                // an analytics listener.
                val eventTime = owner as AnalyticsListener.EventTime
                (o as AnalyticsListener)
                    .onDrmSessionReleased(eventTime)
            }
        }
    }

    /**
     * Ignores the argument and returns an already completed task holding the owner.
     */
    override fun then(o: Any?): Task<Any?> {
        val config = owner as b_2.a_2
        return Tasks.forResult<Any?>(config)
    }
}
