package scanning

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.beacon.BeaconInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.calmelor.feature.keyless_entry.workers.KeylessEntryWorker

/**
 * Stand-in for the beacon scanner, a device radio that is not rebuilt here. A test or the start
 * command says what the radio sees of a beacon (report); the app's keyless-entry work for that MAC
 * is then enqueued, as the scanner's detection hands it on, and its scan gives those events and
 * ends, or keeps scanning until the work is cancelled.
 */
class BeaconRepository(private val beacon: BeaconInfo, context: Context) {
    val events: Flow<BeaconEvent> = flow {
        val sighting = sightings.remove(beacon.beaconMac.uppercase()) ?: Sighting(emptyList(), true)
        sighting.events.forEach { emit(it) }
        if (!sighting.ends) awaitCancellation()
    }

    private class Sighting(val events: List<BeaconEvent>, val ends: Boolean)

    companion object {
        private val sightings = ConcurrentHashMap<String, Sighting>()

        /**
         * The radio sees the beacon: its events, then the scan ends unless ends is false. Unique work
         * per MAC: a beacon already being handled is not handled twice.
         */
        fun report(context: Context, mac: String, vararg events: BeaconEvent, ends: Boolean = true) {
            sightings[mac.uppercase()] = Sighting(events.toList(), ends)
            val work = OneTimeWorkRequestBuilder<KeylessEntryWorker>().setInputData(workDataOf("beacon_mac" to mac)).build()
            WorkManager.getInstance(context).enqueueUniqueWork("keyless_entry_$mac", ExistingWorkPolicy.KEEP, work)
        }
    }
}
