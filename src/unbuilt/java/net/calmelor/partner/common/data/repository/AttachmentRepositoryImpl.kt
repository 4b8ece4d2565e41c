/*
 * Keeps a local copy of an appeal's attachments in step with the server and passes uploads and
 * removals to AppealAttachmentUploader, whose progress LiveData it exposes unchanged.
 * loadAttachments fetches the appeal on the IO dispatcher and takes the attachments of its first
 * incident. It then replaces that appeal's rows through AppealAttachmentDao, which
 * getAppealAttachments reads from.
 */
package net.calmelor.partner.common.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import net.calmelor.partner.common.HttpClientKeeper
import net.calmelor.partner.common.data.database.dao.AppealAttachmentDao
import net.calmelor.partner.common.worker.AppealAttachmentUploader
import wg.ApiResponse

/**
 * Репозиторий для взаимодействия с сущностью "Attachment"
 */
class AttachmentRepositoryImpl(
    private val appealAttachmentUploader: AppealAttachmentUploader,
    private val appealAttachmentDao: AppealAttachmentDao
) : AttachmentRepository {

    private val ioDispatcher = Dispatchers.IO
    /**
     * The service is looked up from HttpClientKeeper on every access instead of being stored once.
     */
    private val commonApiService get() = HttpClientKeeper.getCommonApiService()

    /** Состояние прогресса (LiveData) загрузки вложений */
    override val sentAttachments = appealAttachmentUploader.sentAttachments

    /** Состояние прогресса (LiveData) удаления вложений */
    override val removedAttachments = appealAttachmentUploader.removedAttachments

    override suspend fun loadAttachments(appealId: Long) = withContext(ioDispatcher) {
        // Загрузка вложений для Appeal
        val response = commonApiService.getAppeal(appealId)
        if (response is ApiResponse.Success) {
            // If the response fails, or its body or incidents are null, local rows stay as they
            // are. An empty incident list clears every stored attachment for the appeal.
            response.body()?.incidents?.let {
                val attachments = if (it.isNotEmpty()) it[0].attachments else emptyList()
                // Обновление локальной БД
                refreshLocalAttachments(appealId, attachments)
            }
        }
    }

    override fun postAttachments(appealId: Long, incidentId: Long, attachments: List<AppealAttachment>) =
        appealAttachmentUploader.upload(appealId, incidentId, attachments)

    override fun removeAttachments(appealId: Long, incidentId: Long, attachments: List<AppealAttachment>) =
        appealAttachmentUploader.remove(appealId, incidentId, attachments)

    override fun getAppealAttachments(appealId: Long) = appealAttachmentDao.getAttachments(appealId)

    /**
     * Обновление локального хранилища вложений
     * @param appealId Идентификатор заявки
     * @param attachments обновленный список вложений
     */
    private suspend fun refreshLocalAttachments(appealId: Long, attachments: List<AppealAttachment>) = withContext(ioDispatcher) {
        // Локальное хранилище вложений синхронизируем
        appealAttachmentDao.deleteAttachmentsForAppealId(appealId)
        attachments.forEach {
            appealAttachmentDao.insertOrUpdateAttachment(appealId, it)
        }
    }
}
