/*
 * Room DAO that keeps one appeal access record. refreshAppealAccess empties appeal_access and
 * writes the new record. getAppealAccess returns the row with the lowest ID, or null when the
 * table is empty.
 */
package net.calmelor.partner.common.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.calmelor.partner.api.model.appeal.AppealAccess

@Dao
interface AppealAccessDao {

    @Query("SELECT * FROM appeal_access ORDER BY ID LIMIT 1")
    suspend fun getAppealAccess(): AppealAccess?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppealAccess(access: AppealAccess)

    @Query("DELETE FROM appeal_access")
    suspend fun deleteAppealAccess()

    /**
     * Clears the table before inserting, in one transaction, so getAppealAccess reads only this
     * record.
     */
    @Transaction
    suspend fun refreshAppealAccess(access: AppealAccess) = withContext(Dispatchers.IO) {
        deleteAppealAccess()
        insertAppealAccess(access)
    }
}
