/*
 * Room DAO for appeal rows, with bulk deletes of the comments and attachments linked to given
 * appeals. refreshAppeals is the main write path. It clears the listed appeals and their linked
 * comments and attachments, then writes each appeal through insertOrUpdate. insertOrUpdate inserts
 * a new id and otherwise updates address, category and description in place. Rating and type are
 * read as Flows and written by single-column updates keyed by appeal id.
 */
package net.calmelor.partner.common.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import net.calmelor.partner.api.model.appeal.api.AppealStatus
import net.calmelor.partner.common.data.database.model.AppealEntity

@Dao
interface AppealDao {

    @Query("SELECT * FROM appeal")
    suspend fun getAll(): List<AppealEntity>

    @Query("SELECT * FROM appeal WHERE id=:appealId")
    suspend fun getAppeal(appealId: Long): AppealEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppeals(tickets: List<AppealEntity>)

    /**
     * The check and the write run on Dispatchers.IO. The update branch leaves rating, type and any
     * other unlisted column as stored. For example, a second call with id 7 finds the row and
     * rewrites only the seven listed fields.
     */
    suspend fun insertOrUpdate(entity: AppealEntity) = withContext(Dispatchers.IO) {
        val appeal = getAppeal(entity.id)
        if (appeal == null) {
            insertAppeals(listOf(entity))
        } else {
            updateAppeal(
                entity.id,
                entity.address.addressText,
                entity.address.buildingId,
                entity.address.flatNum,
                entity.address.flatId,
                entity.category.id,
                entity.category.text,
                entity.description
            )
        }
    }

    @Query("DELETE FROM appeal WHERE id IN (:ids)")
    suspend fun deleteAppeals(ids: List<Long>)

    @Query("DELETE FROM appeal_attachment WHERE id IN (SELECT attachment_id FROM appeal_attachment_entity WHERE appeal_id IN (:ids))")
    suspend fun deleteAttachments(ids: List<Long>)

    @Query("DELETE FROM appeal_comment WHERE id IN (SELECT comment_id FROM appeal_comment_entity WHERE appeal_id IN (:ids))")
    suspend fun deleteComments(ids: List<Long>)

    /**
     * Appeals in the list are deleted along with their comments and attachments, then written
     * again. insertOrUpdate therefore inserts, except for an id repeated in the list. Appeals not
     * in the list are untouched. It all runs in one transaction.
     */
    @Transaction
    suspend fun refreshAppeals(appeals: List<AppealEntity>) {
        val ids = appeals.map { it.id }
        deleteAppeals(ids)
        // The comment and attachment deletes find rows through the link tables, which
        // deleteAppeals does not touch, so running them after it still finds the links.
        deleteComments(ids)
        deleteAttachments(ids)
        appeals.forEach { insertOrUpdate(it) }
    }

    @Transaction
    @Query("UPDATE appeal SET description=:description WHERE id=:appealId")
    suspend fun setDescription(appealId: Long, description: String)

    /**
     * Emits null when no appeal has this id, and emits again after changes to the appeal table.
     */
    @Query("SELECT rating FROM appeal WHERE id=:appealId")
    fun getAppealRating(appealId: Long): Flow<Int?>

    /**
     * Not a suspend function, so it blocks the caller. Room rejects it on the main thread unless
     * the database allows main-thread queries.
     */
    @Query("UPDATE appeal SET rating=:rating WHERE id=:appealId")
    fun setAppealRating(appealId: Long, rating: Int)

    /**
     * Selects only type_id and type_name, so AppealStatus is built from those two columns. Emits
     * null when no row has this id.
     */
    @Query("SELECT type_id, type_name FROM appeal WHERE id=:appealId")
    fun getAppealType(appealId: Long): Flow<AppealStatus?>

    @Query("UPDATE appeal SET type_id=:typeId, type_name=:typeName WHERE id=:appealId")
    suspend fun updateAppealType(appealId: Long, typeId: Long, typeName: String)

    /**
     * Sets every listed column even when it is unchanged. Rating and the type columns are not in
     * the SET list.
     */
    @Query("UPDATE appeal SET address_text=:addressText, address_building_id=:buildingId, address_flat_num=:flatNum, address_flat_id=:flatId, category_id=:categoryId, category_text=:categoryText, description=:description WHERE id=:id")
    suspend fun updateAppeal(
        id: Long,
        addressText: String,
        buildingId: Long,
        flatNum: Long,
        flatId: Long,
        categoryId: Int,
        categoryText: String,
        description: String
    )
}
