/*
 * Room DAO that stores appeal comments in appeal_comment and links each one to an appeal through
 * appeal_comment_entity. refreshComments writes the comment rows and then the link rows.
 * getComments joins both tables to stream an appeal's comments in order of creation text.
 * deleteComments finds an appeal's comments through the links and removes them.
 */
package net.calmelor.partner.common.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import net.calmelor.partner.api.model.AppealComment
import net.calmelor.partner.common.data.database.model.AppealCommentEntity

@Dao
interface AppealCommentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComments(comments: List<AppealComment>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppealCommentList(comments: List<AppealCommentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComment(comment: AppealComment)

    /**
     * Inserts only, replacing rows that have the same id. Comments stored earlier for this appeal
     * that are absent from the list stay until deleteComments runs.
     */
    suspend fun refreshComments(appealId: Long, comments: List<AppealComment>) {
        insertComments(comments)
        val appealCommentEntities = comments.map { AppealCommentEntity(appealId = appealId, commentId = it.id) }
        insertAppealCommentList(appealCommentEntities)
    }

    @Transaction
    @Query(
        "SELECT gc.* FROM appeal_comment gc " +
                "INNER JOIN appeal_comment_entity ge ON gc.id = ge.comment_id " +
                "WHERE ge.appeal_id = :appealId ORDER BY REPLACE(gc.created, '/', '-')"
    )
    /**
     * Sorts on the created text with every '/' turned into '-', so values written with either
     * separator order together. The comparison is textual, not by parsed time.
     */
    fun getComments(appealId: Long): Flow<List<AppealComment>>

    /**
     * Removes comment rows only. This query leaves the appeal's link rows in appeal_comment_entity
     * in place.
     */
    @Query("DELETE FROM appeal_comment WHERE id IN (SELECT comment_id FROM appeal_comment_entity WHERE appeal_id=:appealId)")
    suspend fun deleteComments(appealId: Long)
}
