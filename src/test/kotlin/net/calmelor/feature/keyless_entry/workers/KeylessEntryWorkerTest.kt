package net.calmelor.feature.keyless_entry.workers

import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.foreground.SystemForegroundService
import backend.BackendStandIn
import com.calmelor.yard.MainApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scanning.BeaconEvent
import scanning.BeaconRepository
import session.YardSession
import testing.freshWorkManager
import testing.waitUntil

/**
 * The beacon stand-in reports a beacon; the app's WorkManager runs the keyless-entry work through
 * the features' factory.
 */
@RunWith(RobolectricTestRunner::class)
class KeylessEntryWorkerTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * The first entrance the backend lists for "resident", read once per test and used for its MAC
     * and relay id.
     */
    private val entrance by lazy { backend.entrancesOf("resident")[0] }

    @Before
    fun signIn() {
        freshWorkManager(app)
        // The backend is shared by the class, so earlier tests' opens are cleared here.
        backend.openedRelays.clear()
        backend.signIn("resident").let { (access, refresh) -> YardSession(app).saveTokens(access, refresh) }
    }

    /**
     * Polls the unique work for this MAC until a single WorkInfo has a finished state (SUCCEEDED,
     * FAILED or CANCELLED); no entry or several entries give null, so the wait goes on.
     */
    private fun state(mac: String): WorkInfo.State = waitUntil {
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("keyless_entry_$mac").get().singleOrNull()?.state?.takeIf { it.isFinished }
    }

    /** The worker's notification: its id is the sum of the MAC's bytes. */
    private fun notification(mac: String): Notification? = notifications.getNotification(mac.split(":").sumOf { it.toInt(16) })

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun aBeaconInRangeOpensItsEntrancesDoorForTheUser() {
        // Waiting, then in range at 1.5, then closing: the in-range reading is what makes the work
        // open the door.
        BeaconRepository.report(app, entrance.mac, BeaconEvent.Waiting, BeaconEvent.InRange(1.5), BeaconEvent.Closing)
        assertEquals(WorkInfo.State.SUCCEEDED, state(entrance.mac))
        assertEquals(listOf(entrance.id to "resident"), backend.openedRelays)
        // The pair's first value is the entrance id, the second the user whose token was sent.
        assertEquals("The door is open", notification(entrance.mac)!!.text())
    }

    @Test
    fun aBeaconThatOnlyWaitsOpensNothing() {
        // With no in-range reading the work fails and prompts the user to come closer.
        BeaconRepository.report(app, entrance.mac, BeaconEvent.Waiting)
        assertEquals(WorkInfo.State.FAILED, state(entrance.mac))
        assertTrue(backend.openedRelays.isEmpty())
        assertEquals("Come closer to the door", notification(entrance.mac)!!.text())
    }

    @Test
    fun anUnknownOrNotHexMacFails() {
        // An entrance that belongs to another user, so it is unknown to the signed-in resident.
        val stranger = backend.entrancesOf("neighbour")[0].mac
        BeaconRepository.report(app, stranger, BeaconEvent.InRange(0.5))
        assertEquals(WorkInfo.State.FAILED, state(stranger))
        // "ZZ" is not hex, so this MAC fails as well.
        BeaconRepository.report(app, "ZZ:23:3F:00:00:01", BeaconEvent.InRange(0.5))
        assertEquals(WorkInfo.State.FAILED, state("ZZ:23:3F:00:00:01"))
        assertTrue(backend.openedRelays.isEmpty())
    }

    @Test
    fun theNotificationsCancelActionStopsTheScan() {
        // ends = false leaves the scan running, so the work is still in progress when the cancel
        // arrives.
        BeaconRepository.report(app, entrance.mac, BeaconEvent.Waiting, ends = false)
        val waiting = waitUntil { notification(entrance.mac) }
        // The waiting notification has exactly one action, the cancel.
        waiting.actions.single().actionIntent.send()
        // WorkManager's foreground service gets what was sent to it (the foreground, then the cancel), as the system would.
        val service = Robolectric.buildService(SystemForegroundService::class.java).create()
        // Drains the queued service starts in order; nextStartedService gives null once the queue
        // is empty, which ends the sequence.
        generateSequence { shadowOf(app).nextStartedService }.forEach { service.withIntent(it).startCommand(0, 1) }
        assertEquals(WorkInfo.State.CANCELLED, state(entrance.mac))
    }
}
