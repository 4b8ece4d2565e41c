/*
 * Tests the worker that uploads an appeal's attachments. run enqueues one request with the given
 * input and waits for the worker to finish. The test then checks the final state, what the backend
 * received, the output data and the device database. Attachments go to the incident id, and the
 * output decodes back to the same appealId, incidentId and list. Input without the attachments
 * data fails, and nothing is sent.
 */
package net.calmelor.partner.common.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendStandIn
import com.calmelor.yard.MainApplication
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import net.calmelor.partner.common.data.database.AppealAttachmentDatabase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.YardSession
import testing.freshWorkManager
import testing.waitUntil

/**
 * The upload is enqueued as AppealAttachmentUploader does; WorkManager makes the worker through
 * the app's worker factory.
 */
@RunWith(RobolectricTestRunner::class)
class AppealAttachmentUploadWorkerTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Before
    fun signIn() {
        freshWorkManager(app)
        // Uploads are recorded on the shared backend, so each test starts from an empty list.
        backend.uploads.clear()
        backend.signIn("resident").let { (access, refresh) -> YardSession(app).saveTokens(access, refresh) }
    }

    /**
     * Gives the finished WorkInfo, whose outputData the success test decodes.
     */
    private fun run(input: Data): WorkInfo {
        val request = OneTimeWorkRequestBuilder<AppealAttachmentUploadWorker>().setInputData(input).build()
        WorkManager.getInstance(app).enqueue(request)
        return waitUntil { WorkManager.getInstance(app).getWorkInfoById(request.id).get()?.takeIf { it.state.isFinished } }
    }

    @Test
    fun eachAttachmentIsUploadedForTheIncidentAndTheOutputRepeatsTheInput() {
        // Ids 1 and 2 come from the list index; the files are real, so the worker has content to
        // read and send.
        val attachments = listOf("leak.jpg" to "photo of the leak", "act.pdf" to "the act").mapIndexed { i, (name, content) ->
            AppealAttachment(i + 1L, File(app.cacheDir, name).apply { writeText(content) }.path)
        }
        val info = run(AppealAttachmentUploadDataProvider().createData(appealId = 7, incidentId = 70, attachments = attachments))

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals(
            listOf(BackendStandIn.Upload("resident", 70, "leak.jpg", "photo of the leak"), BackendStandIn.Upload("resident", 70, "act.pdf", "the act")),
            backend.uploads,
        )
        // Decoding the output through the same provider gives back the input data, so the worker
        // echoes appealId, incidentId and attachments.
        assertEquals(AppealAttachmentsWorkerData(7, 70, attachments), AppealAttachmentUploadDataProvider().getData(info.outputData))
        // An uploaded attachment is kept on the device under its appeal.
        assertEquals(attachments, runBlocking { AppealAttachmentDatabase(app).appealAttachmentDao.getAttachments(7).first() })
    }

    @Test
    fun inputWithoutTheAttachmentsDataFailsAndUploadsNothing() {
        // Only appealId is set, so the worker has no attachments to read and fails.
        assertEquals(WorkInfo.State.FAILED, run(Data.Builder().putLong("appealId", 7).build()).state)
        assertTrue(backend.uploads.isEmpty())
    }
}
