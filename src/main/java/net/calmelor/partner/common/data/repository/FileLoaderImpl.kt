/*
 * Keeps appeal attachments in step between the server and the local attachment table. Each
 * operation calls the server first, changes local rows only when the reply is ApiResponse.Success,
 * and returns that reply to the caller. Both operations run on Dispatchers.IO.
 */
package net.calmelor.partner.common.data.repository

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import net.calmelor.partner.common.HttpClientKeeper
import net.calmelor.partner.common.data.api.CommonApiService
import net.calmelor.partner.common.data.database.dao.AppealAttachmentDao
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import wg.ApiResponse

class FileLoaderImpl(private val appealAttachmentDao: AppealAttachmentDao) : FileLoader {

    /**
     * Read from HttpClientKeeper on every access rather than kept in a field.
     */
    private val commonApiService: CommonApiService
        get() = HttpClientKeeper.commonApiService

    override suspend fun deleteAttachment(attachment: AppealAttachment) =
        withContext(Dispatchers.IO) {
            val apiResponse = commonApiService.deleteAttachment(attachment.id)
            // A failed delete leaves the local row in place, so the attachment stays listed.
            if (apiResponse is ApiResponse.Success) {
                appealAttachmentDao.deleteAttachment(attachment.id)
            }
            apiResponse
        }

    override suspend fun postAttachment(
        appealId: Long,
        incidentId: Long,
        attachment: AppealAttachment
    ) = withContext(Dispatchers.IO) {

        // The filename is used as a file path. The upload goes under form field "file" with a
        // wildcard media type, against the incident id, while the local row is stored under the
        // appeal id.
        val file = File(attachment.filename)
        val body: RequestBody =
            file.asRequestBody("*/*".toMediaTypeOrNull())

        val part: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file",
            file.name,
            body
        )
        val apiResponse = commonApiService.postAttachment(incidentId, part)
        if (apiResponse is ApiResponse.Success) {
            appealAttachmentDao.insertAttachments(appealId, arrayOf(attachment).toList())
        }
        apiResponse
    }
}
