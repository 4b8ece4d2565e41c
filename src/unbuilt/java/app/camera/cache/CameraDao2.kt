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
import w5.f_2

/**
 * Room DAO for the cameras table; every write runs inside a database transaction.
 */
class CameraDao2(val database: RoomDatabase) : CameraDao {
    private val insertAdapter = object : EntityInsertionAdapter<Camera>(database) {
        override fun createQuery(): String {
            // INSERT OR REPLACE means a row whose key matches an existing row overwrites it
            // instead of failing.
            return "INSERT OR REPLACE INTO `Cams` (`objectType`,`camId`,`camName`,`hls`,`hlsRealtime`,`accessInfo`,`archiveInfo`,`snapshot`,`address`) VALUES (?,?,?,?,?,?,?,?,?)"
        }

        // Parameter indexes 1 to 9 follow the column order in the query, so reordering either side
        // breaks the binding.
        override fun bind(statement: f_2, obj: Camera) {
            if (obj.objectType == null) {
                statement.A0(1)
            } else {
                statement.B(1, obj.objectType)
            }
            if (obj.camId == null) {
                statement.A0(2)
            } else {
                statement.B(2, obj.camId)
            }
            if (obj.camName == null) {
                statement.A0(3)
            } else {
                statement.B(3, obj.camName)
            }
            if (obj.hls == null) {
                statement.A0(4)
            } else {
                statement.B(4, obj.hls)
            }
            if (obj.hlsRealtime == null) {
                statement.A0(5)
            } else {
                statement.B(5, obj.hlsRealtime)
            }
            // accessInfo, archiveInfo and snapshot are stored as JSON text; a null result binds
            // SQL NULL.
            val _tmp = Gson().toJson(obj.accessInfo, AccessCamsType().type)
            if (_tmp == null) {
                statement.A0(6)
            } else {
                statement.B(6, _tmp)
            }
            val _tmp_1 = Gson().toJson(obj.archiveInfo, ArchiveInfoType().type)
            if (_tmp_1 == null) {
                statement.A0(7)
            } else {
                statement.B(7, _tmp_1)
            }
            val _tmp_2 = Gson().toJson(obj.snapshot, SnapshotType().type)
            if (_tmp_2 == null) {
                statement.A0(8)
            } else {
                statement.B(8, _tmp_2)
            }
            if (obj.address == null) {
                statement.A0(9)
            } else {
                statement.B(9, obj.address)
            }
        }
    }
    private val clearStatement = ClearCamsStatement(database)
    private val converter = Converter(21)


    override fun database(): DataFlow<List<Camera>> {
        val statement = x_2.c(0, "SELECT * FROM cams")
        return g_2.l(
            database,
            arrayOf("cams"),
            CameraQuery(this, statement)
        )
    }

    /**
     * The delete and the insert share one outer transaction, so readers never see an empty table;
     * an exception rolls back both.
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
     * This opens a nested transaction; it only commits when the outermost transaction is marked
     * successful.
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

    /**
     * The shared statement is released in finally even if the delete throws, so the next caller
     * can reuse it.
     */
    override fun clear() {
        database.assertNotSuspendingTransaction()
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
