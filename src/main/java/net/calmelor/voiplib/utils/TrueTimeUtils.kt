/*
 * Supplies a network-synchronized timestamp through TrueTime and falls back to the device clock.
 * One background job initializes TrueTime with a shared-preferences cache. When
 * TrueTimePreferences asks for it, the job initializes again and saves the time delta, and
 * getTrueTime waits on that job before reading.
 */
package net.calmelor.voiplib.utils

import com.instacart.library.truetime.TrueTime
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.calmelor.voiplib.VoipLib
import net.calmelor.voiplib.preferences.TrueTimePreferences
import timber.log.Timber

private const val INIT_TIMEOUT = 2000
private const val UNKNOWN_TIME = 0L
/**
 * Declared above trueTimeJob, so it is already set when that job is launched, because top-level
 * properties initialize in order.
 */
private val exceptionHandler = createExceptionHandler("Error on check validate cache trueTime")

fun getTrueTime(): Long {
    var trueTimeMillis = UNKNOWN_TIME
    // Block until the initialization job has finished when TrueTime is not ready yet
    if (!TrueTime.isInitialized()) {
        runBlocking { trueTimeJob.join() }
    }

    try {
        if (TrueTime.isInitialized()) {
            trueTimeMillis = TrueTime.now().time
        }
    } catch (e: RuntimeException) {
        Timber.e(e, "TrueTime request error")
    }

    // Zero means TrueTime was not initialized or now() threw, so the device's own clock is
    // returned.
    return if (trueTimeMillis == UNKNOWN_TIME) {
        Date().time
    } else {
        trueTimeMillis
    }
}

private suspend fun init() {
    // Failures are only logged, which leaves TrueTime uninitialized so that getTrueTime takes the
    // device-clock path.
    withContext(Dispatchers.IO) {
        try {
            val context = VoipLib.context
            TrueTime.build()
                .withSharedPreferencesCache(context)
                .withLoggingEnabled(false)
                .withConnectionTimeout(INIT_TIMEOUT)
                .initialize()
        } catch (e: Exception) {
            Timber.e(e, "TrueTime init error")
        }
    }
}

/**
 * launch uses the default start, so the job begins when this file's properties are initialized;
 * errors thrown outside init reach exceptionHandler.
 */
private val trueTimeJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
    init()

    if (TrueTimePreferences.needToUpdateCache()) {
        init()
        TrueTimePreferences.saveTimeDelta()
    }
}

fun initTrueTime() {
    if (!TrueTime.isInitialized()) {
        trueTimeJob.start()
    }
}
