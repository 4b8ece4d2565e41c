/*
 * Keeps attachments and their links to appeals in a SQLite file through SQLiteOpenHelper.
 * appeal_attachment holds each attachment's id and filename; appeal_attachment_entity pairs an
 * appeal id with an attachment id. The DAO object writes both tables with replace-on-conflict and
 * reads through the shared query helper.
 */
package net.calmelor.partner.common.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.content.contentValuesOf
import kotlinx.coroutines.flow.flow
import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import net.calmelor.partner.common.data.database.dao.AppealAttachmentDao
import net.calmelor.partner.common.data.database.model.AppealAttachmentEntity

/**
 * The appeals' attachments on the device: the tables AppealAttachmentDao's queries name, and the
 * DAO over them.
 */
class AppealAttachmentDatabase(context: Context) : SQLiteOpenHelper(context, "appeal_attachments.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The composite primary key lets one attachment belong to several appeals, but each appeal
        // and attachment pair is stored once.
        db.execSQL("CREATE TABLE appeal_attachment (id INTEGER PRIMARY KEY NOT NULL, filename TEXT NOT NULL)")
        db.execSQL("CREATE TABLE appeal_attachment_entity (appeal_id INTEGER NOT NULL, attachment_id INTEGER NOT NULL, PRIMARY KEY(appeal_id, attachment_id))")
    }

    /**
     * Does nothing, so raising the database version leaves the existing tables as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * Binds the id as the one ? argument, reads column 0 as the id and column 1 as the filename,
     * and stops when moveToNext returns false; both SELECTs below list id then filename. toList
     * runs inside use, so every row is read before the cursor closes.
     */
    private fun query(sql: String, id: Long) = readableDatabase.rawQuery(sql, arrayOf(id.toString())).use { cursor ->
        generateSequence { cursor.takeIf { it.moveToNext() }?.let { AppealAttachment(it.getLong(0), it.getString(1)) } }.toList()
    }

    val appealAttachmentDao = object : AppealAttachmentDao {
        override suspend fun insertListOfAttachment(attachments: List<AppealAttachment>) = attachments.forEach {
            // CONFLICT_REPLACE overwrites an existing id: inserting (7, "a.jpg") and then (7,
            // "b.jpg") leaves one row with "b.jpg".
            writableDatabase.insertWithOnConflict("appeal_attachment", null, contentValuesOf("id" to it.id, "filename" to it.filename), SQLiteDatabase.CONFLICT_REPLACE)
        }

        override suspend fun insertAppealAttachmentEntities(entities: List<AppealAttachmentEntity>) = entities.forEach {
            writableDatabase.insertWithOnConflict("appeal_attachment_entity", null, contentValuesOf("appeal_id" to it.appealId, "attachment_id" to it.attachmentId), SQLiteDatabase.CONFLICT_REPLACE)
        }

        override fun deleteAttachment(attachmentId: Long) {
            // Removes only the attachment row; links to it stay in appeal_attachment_entity, but
            // the inner join in getAttachments no longer returns it.
            writableDatabase.delete("appeal_attachment", "id = ?", arrayOf(attachmentId.toString()))
        }

        override fun getAttachments(appealId: Long) = flow {
            // A cold flow: the query runs when the flow is collected and emits one list, with no
            // later updates.
            emit(query("SELECT ga.id, ga.filename FROM appeal_attachment ga INNER JOIN appeal_attachment_entity ge ON ga.id = ge.attachment_id WHERE ge.appeal_id = ?", appealId))
        }

        // Null when no row has that id.
        override suspend fun getAttachment(attachmentId: Long) = query("SELECT id, filename FROM appeal_attachment WHERE id = ?", attachmentId).firstOrNull()

        override suspend fun deleteAttachmentsForAppealId(appealId: Long) {
            // Removes only this appeal's links; the attachment rows stay in appeal_attachment.
            writableDatabase.delete("appeal_attachment_entity", "appeal_id = ?", arrayOf(appealId.toString()))
        }
    }
}
