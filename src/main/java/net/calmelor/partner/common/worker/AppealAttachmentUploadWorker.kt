/*
 * Uploads an appeal's attachments as a WorkManager job. doWork decodes inputData through
 * AppealAttachmentUploadDataProvider, posts each attachment through FileLoader on the IO
 * dispatcher, then writes the same ids and list back as output.
 */
package net.calmelor.partner.common.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import di.WorkerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import net.calmelor.partner.common.data.repository.FileLoader

internal open class AppealAttachmentUploadWorker(
    private val context: Context,
    private val params: WorkerParameters,
    private val fileLoader: FileLoader
) : CoroutineWorker(context, params) {

    interface Factory : WorkerFactory {
        override fun make(context: Context, params: WorkerParameters): ListenableWorker
    }

    private val dataProvider = AppealAttachmentUploadDataProvider()

    override suspend fun doWork() =
        coroutineScope {
            dataProvider.getData(inputData)?.let {
                // Posts run one at a time. A null list skips them and the job still succeeds, and
                // an exception from postAttachment stops the remaining ones.
                it.attachments?.forEach { attachment ->
                    upload(
                        appealId = it.appealId,
                        incidentId = it.incidentId,
                        attachment = attachment
                    )
                }
                // The output echoes the input ids and list rather than anything returned by the
                // posts.
                val data = dataProvider.createData(
                    appealId = it.appealId,
                    incidentId = it.incidentId,
                    attachments = it.attachments
                )
                return@coroutineScope Result.success(data)
            }

            // Reached only when getData returns null.
            return@coroutineScope Result.failure()
        }

    /**
     * Switches to Dispatchers.IO for each post and suspends until it returns.
     */
    private suspend fun upload(appealId: Long, incidentId: Long, attachment: AppealAttachment) =
        withContext(Dispatchers.IO) {
            fileLoader.postAttachment(appealId, incidentId, attachment)
        }
}
