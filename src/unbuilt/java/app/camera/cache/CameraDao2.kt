/*
 * Room data access for cached Camera rows in the cams table. An insertion adapter writes each
 * camera with INSERT OR REPLACE, and a shared DELETE statement empties the table. database()
 * exposes a DataFlow that reads all rows through CameraQuery. insertAll wraps clear() and
 * insertAll2 in one outer transaction. The inner calls open nested transactions that commit only
 * together with the outer one, so the delete and the inserts take effect together or not at all.
 */
package app.camera.cache

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.g_2
import androidx.room.x_2
import app.converter.Converter
import app.reactive.DataFlow
import com.google.gson.Gson
import net.calmelor.cams.api.Camera
import androidx.sqlite.db.SupportSQLiteStatement

class CameraDao2(val database: RoomDatabase) : CameraDao {
    /**
     * Binds Camera fields to the nine placeholders in column order, and a null string field
     * becomes SQL NULL. accessInfo, archiveInfo and snapshot are stored as JSON text.
     */
    private val insertAdapter = object : EntityInsertionAdapter<Camera>(database) {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `Cams` (`objectType`,`camId`,`camName`,`hls`,`hlsRealtime`,`accessInfo`,`archiveInfo`,`snapshot`,`address`) VALUES (?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, obj: Camera) {
            if (obj.objectType == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, obj.objectType)
            }
            if (obj.camId == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, obj.camId)
            }
            if (obj.camName == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, obj.camName)
            }
            if (obj.hls == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, obj.hls)
            }
            if (obj.hlsRealtime == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, obj.hlsRealtime)
            }
            // Type tokens from AccessCamsType, ArchiveInfoType and SnapshotType give Gson the full
            // generic type of each field; a new Gson is built per field for every row bound.
            val _tmp = Gson().toJson(obj.accessInfo, AccessCamsType().type)
            if (_tmp == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmp)
            }
            val _tmp_1 = Gson().toJson(obj.archiveInfo, ArchiveInfoType().type)
            if (_tmp_1 == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, _tmp_1)
            }
            val _tmp_2 = Gson().toJson(obj.snapshot, SnapshotType().type)
            if (_tmp_2 == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, _tmp_2)
            }
            if (obj.address == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, obj.address)
            }
        }
    }
    /**
     * One reusable compiled DELETE statement. The acquire and release calls in clear() must stay
     * paired so it can be handed out again.
     */
    private val clearStatement = ClearCamsStatement(database)
    private val converter = Converter(21)


    /**
     * Reads every row of cams through CameraQuery, which receives this DAO and the prepared
     * statement, with the table name passed alongside.
     */
    override fun database(): DataFlow<List<Camera>> {
        val statement = x_2.c(0, "SELECT * FROM cams")
        return g_2.l(
            database,
            arrayOf("cams"),
            CameraQuery(this, statement)
        )
    }

    /**
     * Replaces the whole cache, so an empty list leaves the table empty. If insertion throws,
     * endTransaction runs without setTransactionSuccessful, which also rolls back the delete.
     */
    override fun insertAll(list: List<Camera>) {
        database.beginTransaction()
        try {
            clear()
            insertAll2(list)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Inserts without clearing, and a row whose key already exists is overwritten through INSERT
     * OR REPLACE. Called alone it runs as its own transaction, and inside insertAll it nests.
     */
    fun insertAll2(list: List<Camera>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(list)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun clear() {
        database.assertNotSuspendingTransaction()
        // The statement is acquired before the transaction begins and released in finally after it
        // ends, so it goes back even when the delete throws.
        val acquiredStatement = clearStatement.acquire()
        database.beginTransaction()
        try {
            acquiredStatement.H()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            clearStatement.release(acquiredStatement)
        }
    }

    private class ClearCamsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            return "DELETE FROM cams"
        }
    }
}
