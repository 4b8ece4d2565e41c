/*
 * Runs IntercomWidgetWorker through WorkManager against the test backend and checks which relays
 * it opens and for whom. Each test starts from a fresh WorkManager, so earlier requests do not
 * linger. run enqueues one request with the given string input, polls until its state is finished
 * and returns that state. The backend's openedRelays list records each opened relay together with
 * the login that opened it.
 */
package com.calmelor.widgets.domain.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import backend.BackendStandIn
import com.calmelor.yard.MainApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.YardSession
import testing.freshWorkManager
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class IntercomWidgetWorkerTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Before fun workManager() = freshWorkManager(app)

    /** Runs the worker through WorkManager with the app's worker factories, as a widget tap does. */
    private fun run(vararg input: Pair<String, String>): WorkInfo.State {
        val request = OneTimeWorkRequestBuilder<IntercomWidgetWorker>().setInputData(workDataOf(*input)).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // getWorkInfoById may give null or an unfinished state, so polling continues until
        // SUCCEEDED, FAILED or CANCELLED.
        return waitUntil { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
    }

    @Test
    fun theWorkerOpensTheRelaysDoorForTheSignedInUser() {
        val (access, refresh) = backend.signIn("resident")
        YardSession(app).saveTokens(access, refresh)

        // The first entrance of the signed-in user gives a relay id that this user may open.
        val relay = backend.entrancesOf("resident")[0].id
        assertEquals(WorkInfo.State.SUCCEEDED, run("relay" to relay))
        assertEquals(listOf(relay to "resident"), backend.openedRelays)
        // Another user's door stays shut.
        assertEquals(WorkInfo.State.FAILED, run("relay" to backend.entrancesOf("neighbour")[0].id))
    }

    @Test
    fun withoutARelayOrASessionTheWorkFails() {
        assertEquals(WorkInfo.State.FAILED, run())
        // Without a session, even a given relay id fails. The filter shows that no relay was
        // opened under any login other than resident.
        assertEquals(WorkInfo.State.FAILED, run("relay" to "12"))
        assertEquals(emptyList<Pair<String, String>>(), backend.openedRelays.filter { it.second != "resident" })
    }
}
