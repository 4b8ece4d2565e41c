/*
 * Room DAO that stores appeal attachments in appeal_attachment and links them to appeals through
 * appeal_attachment_entity rows. Writes go through insertAttachments, which stores the attachment
 * rows first and then one link row per attachment. Reads join the two tables to stream one
 * appeal's attachments. deleteAttachment touches only appeal_attachment, and
 * deleteAttachmentsForAppealId touches only the link table.
 */
package net.calmelor.partner.common.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import net.calmelor.partner.common.data.database.model.AppealAttachmentEntity

@Dao
interface AppealAttachmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListOfAttachment(attachments: List<AppealAttachment>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppealAttachmentEntities(entities: List<AppealAttachmentEntity>)

    /**
     * Both inserts replace rows on conflict, so an attachment already stored is overwritten. Each
     * attachment gets one link row that carries appealId.
     */
    suspend fun insertAttachments(
        appealId: Long,
        attachments: List<AppealAttachment>
    ) {
        insertListOfAttachment(attachments)
        val appealAttachmentEntities = attachments.map {
            AppealAttachmentEntity(
                appealId = appealId,
                attachmentId = it.id
            )
        }
        insertAppealAttachmentEntities(appealAttachmentEntities)
    }

    @Transaction
    suspend fun insertOrUpdateAttachment(
        appealId: Long,
        attachment: AppealAttachment
    ) {
        // Writes only when no row with this id exists. An existing attachment keeps its stored
        // fields and gets no new link row for appealId. @Transaction keeps the check and the write
        // together.
        if (getAttachment(attachment.id) == null)
            insertAttachments(appealId, listOf(attachment))
    }

    @Query("DELETE FROM appeal_attachment WHERE id=:attachmentId")
    fun deleteAttachment(attachmentId: Long)

    @Transaction
    @Query(
        "SELECT ga.* FROM appeal_attachment ga " +
                "INNER JOIN appeal_attachment_entity ge ON ga.id = ge.attachment_id " +
                "WHERE ge.appeal_id = :appealId"
    )
    /**
     * Room re-runs the join and emits a new list whenever either table changes. With no ORDER BY,
     * the row order is whatever SQLite returns.
     */
    fun getAttachments(appealId: Long): Flow<List<AppealAttachment>>

    @Query("SELECT * FROM appeal_attachment WHERE id=:attachmentId")
    suspend fun getAttachment(attachmentId: Long): AppealAttachment?

    @Query("DELETE FROM appeal_attachment_entity WHERE appeal_id=:appealId")
    suspend fun deleteAttachmentsForAppealId(appealId: Long)
}
