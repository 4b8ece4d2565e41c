package net.calmelor.partner.common.worker

import androidx.work.Data
import androidx.work.workDataOf
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import net.calmelor.partner.api.model.appeal.api.AppealAttachment

/**
 * Stores an appeal's attachments payload in a worker's Data as one serialized value, and reads it
 * back; null when the Data holds none or it cannot be read.
 */
class AppealAttachmentUploadDataProvider {

    /**
     * A missing key, a failed read and a wrong type all give null.
     */
    fun getData(data: Data): AppealAttachmentsWorkerData? = data.getByteArray(KEY)?.let { bytes ->
        runCatching { ObjectInputStream(bytes.inputStream()).use { it.readObject() as AppealAttachmentsWorkerData } }.getOrNull()
    }

    /**
     * Uses Java serialization, so the payload and its attachments must stay Serializable. The
     * bytes also count toward WorkManager's Data size limit.
     */
    fun createData(appealId: Long, incidentId: Long, attachments: List<AppealAttachment>): Data {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(AppealAttachmentsWorkerData(appealId, incidentId, attachments)) }
        return workDataOf(KEY to bytes.toByteArray())
    }

    private companion object {
        const val KEY = "appeal_attachments"
    }
}
