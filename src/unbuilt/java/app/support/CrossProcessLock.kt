/*
 * Implements a two-slot holder whose untyped fields, channel and lock, mean different things
 * depending on which constructor or factory built the instance. Each interface method casts the
 * slots to the types it expects, so a caller must only use the methods that match how the instance
 * was built, or a ClassCastException follows. As a cross-process lock, acquire opens and locks a
 * file in the app's files directory, and release later frees it. The same class also writes pooled
 * bitmaps through a wrapped writer, finishes a job, sends a remote call, chains an Rpc send onto a
 * task, freezes a map, and dispatches named calls to registered handlers.
 */
package app.support

import android.app.AlertDialog
import android.app.job.JobParameters
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import apis.Api
import cache.CachedResource
import calls.DialogOwner
import calls.RemoteCall
import clients.BaseClient
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.h0_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.o0_2
import com.google.android.gms.internal.measurement.s0_2
import com.google.android.gms.internal.wearable.n0_2
import com.yandex.metrica.ConfigurationJobService
import com.yandex.metrica.impl.ob.O6
import encode.ResourceWriter
import encode.WriteOptions
import encode.WriteStrategy
import engine.Engine
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import messaging.DirectExecutor
import messaging.Rpc
import pool.BitmapPool
import relay.ResultRelay
import results.ResultUnwrapper
import tasks.Continuation
import tasks.Task
import tasks.TaskCompletionSource
import wear.ResultCallback
import wear.WearableClient
import wear.WearableService

@Suppress("UNCHECKED_CAST")
class CrossProcessLock(
    @JvmField var channel: Any?,
    @JvmField var lock: Any?
) : ResourceWriter<Any?>,
    Continuation<Bundle, Any?>,
    RemoteCall<Api.Client, Any?>,
    O6
{

    companion object {
        /**
         * FileChannel.lock() blocks until the lock is granted. OverlappingFileLockException means
         * this JVM already holds an overlapping lock on the file; it, IOException and Error all
         * lead to a null result.
         */
        @JvmStatic
        fun acquire(app: Context): CrossProcessLock? {
            var raf: RandomAccessFile? = null
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                // Lock a file that other processes lock as well.
                val file = File(app.filesDir, "generatefid.lock")
                raf = RandomAccessFile(file, "rw")
                channel = raf.getChannel()
                lock = channel.lock()
                return CrossProcessLock(channel, lock)
            } catch (e: IOException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
            } catch (e: Error) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
            } catch (e: OverlappingFileLockException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
            }
            // On failure, whichever of lock and channel were obtained are released or closed, each
            // ignoring its own IOException, so a null return leaves neither held.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }
    }

    // The dialog goes into channel and the owner into lock.
    constructor(owner: DialogOwner, dialog: AlertDialog) : this(dialog, owner)

    // The parameters go into channel and the service into lock, which is the layout a() reads.
    constructor(service: ConfigurationJobService, parameters: JobParameters) : this(parameters, service)

    constructor(engine: Engine) : this(ArrayList<Any?>(), engine)

    // Mode 2 holds an empty map; mode 5 also registers the built-in handlers.
    constructor(mode: Int) : this(null, null) {
        // Any other mode leaves both fields null.
        when (mode) {
            2 -> channel = HashMap<Any?, Any?>()
            5 -> {
                channel = HashMap<Any?, Any?>()
                // lock holds the object that evaluate falls back to when no registered handler
                // matches a name.
                lock = o0_2()
                // Later registrations overwrite earlier keys with the same string form, so this
                // order decides which handler wins a shared name.
                register(com.google.android.gms.internal.measurement.w_2())
                register(com.google.android.gms.internal.measurement.b0_2())
                register(com.google.android.gms.internal.measurement.c0_2())
                register(com.google.android.gms.internal.measurement.f0_2(0))
                register(h0_2())
                register(m0_2())
                register(com.google.android.gms.internal.measurement.f0_2(1))
            }
        }
    }

    override fun strategy(options: WriteOptions): WriteStrategy { return (lock as ResourceWriter<Any?>).strategy(options) }

    // data must be a CachedResource holding a BitmapDrawable, and channel must be a BitmapPool.
    // The bitmap is wrapped with that pool, and the writer in lock decides the returned result.
    override fun write(data: Any?, file: File, options: WriteOptions): Boolean {
        val resource = data as CachedResource<*>
        return (lock as ResourceWriter<Any?>).write(
            PooledBitmap((resource.get() as BitmapDrawable).bitmap, channel as BitmapPool),
            file,
            options
        )
    }

    // Passes false as jobFinished's reschedule flag. Any Throwable is swallowed, so a() never
    // fails.
    override fun a() {
        try {
            (lock as ConfigurationJobService).jobFinished(channel as JobParameters, false)
        } catch (e: Throwable) {
            // Failures while finishing the job are ignored.
        }
    }

    @Throws(RemoteException::class)
    override fun accept(client: Api.Client, result: Any?) {
        val value = lock as String
        val wearableClient: BaseClient = client as WearableClient
        val source = result as TaskCompletionSource<Any?>
        val relay = ResultRelay(source)
        val service: com.google.android.gms.internal.wearable.a_2 = wearableClient.getService() as WearableService
        val callback = ResultCallback(relay)
        val parcel = service.q()
        @Suppress("UNUSED_VARIABLE")
        val marker = n0_2.a
        // Parcel values are read back in write order, so the binder must come before the string.
        parcel.writeStrongBinder(callback)
        parcel.writeString(value)
        service.a(parcel, 63)
    }

    // Example: a failed task, or one whose bundle lacks "google.messenger", is returned unchanged.
    // Otherwise the bundle in lock is sent through the Rpc in channel, and that new task,
    // unwrapped by ResultUnwrapper on the direct executor, is returned.
    override fun then(task: Task<Bundle>): Any? {
        val rpc = channel as Rpc
        val data = lock as Bundle
        var result: Any? = task
        if (task.isSuccessful()) {
            val bundle: BaseBundle? = task.getResult()
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = rpc.send(data).onSuccessTask(DirectExecutor.INSTANCE, ResultUnwrapper.INSTANCE)
            }
        }
        return result
    }

    fun clear() {
        channel = null
        lock = null
    }

    @Synchronized
    fun snapshot(): Map<*, *> {
        if (lock == null) {
            lock = Collections.unmodifiableMap(HashMap<Any?, Any?>((channel as Map<Any?, Any?>)))
        }
        return lock as Map<*, *>
    }

    fun release() {
        try {
            (lock as FileLock).release()
            (channel as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    fun evaluate(
        state: f5_2,
        value: com.google.android.gms.internal.measurement.q_2
    ): com.google.android.gms.internal.measurement.q_2 {
        i4_2.g(state)
        // Only t_2 values are dispatched: the handler is looked up in channel by the value's name,
        // else the fallback in lock is used. Every other value is returned as is.
        if (value is com.google.android.gms.internal.measurement.t_2) {
            val args: ArrayList<com.google.android.gms.internal.measurement.q_2> = value.b
            val handlers = channel as Map<Any?, Any?>
            val name = value.a
            return (if (handlers.containsKey(name)) (channel as Map<Any?, Any?>)[name] as com.google.android.gms.internal.measurement.y_2
            else lock as o0_2).a(name, state, args)
        }
        return value
    }

    fun register(handler: com.google.android.gms.internal.measurement.y_2) {
        for (entry in handler.a as ArrayList<s0_2>) {
            // Each entry's string form becomes a key, so one handler can be mapped under several
            // names.
            val key = entry.toString()
            (channel as MutableMap<Any?, Any?>).put(key, handler)
        }
    }
}
