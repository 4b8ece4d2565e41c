/*
 * Backs the accessCodes table with SQLite through Room. createOpenHelper wraps a schema delegate
 * in a RoomOpenHelper, which calls it to create the tables at version 1 and to validate the
 * on-disk table against the expected columns. The delegate also forwards create, open and
 * destructive-migration events to the registered callbacks. The DAO is created lazily and shared,
 * the invalidation tracker watches the single table, and clearAllTables empties it. The hash
 * written into room_master_table is the same string passed to RoomOpenHelper as the identity hash.
 */
package net.calmelor.feature.access_code.data.database

import accesscode.AccessCodeDao
import accesscode.AccessCodeDao_Impl
import androidx.activity.b0_2
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections

@Suppress("ClassName", "Unused", "DEPRECATION", "RemoveRedundantQualifierName")
class AccessCodeDatabase_Impl : AccessCodeDatabase() {

    /**
     * Volatile, so a DAO published by one thread inside the lock is visible to threads that read
     * it without locking.
     */
    @Volatile
    var _accessCodeDao: AccessCodeDao_Impl? = null

    override fun accessCodeDao(): AccessCodeDao {
        // Double-checked locking: the fast path reads without a lock, and the second null check
        // inside synchronized stops two threads from each building a DAO. As a result, one
        // instance serves the whole database.
        return _accessCodeDao ?: synchronized(this) {
            _accessCodeDao ?: AccessCodeDao_Impl(this).also { _accessCodeDao = it }
        }
    }



    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config, object : RoomOpenHelper.Delegate(1) {
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // AUTOINCREMENT on id keeps deleted ids from being reused. The other five
                    // columns are NOT NULL with no defaults, so every insert must supply all of
                    // them.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `accessCodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entrance_id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `code` INTEGER NOT NULL, `until` INTEGER NOT NULL)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // Row 42 holds the identity hash, and INSERT OR REPLACE keeps a single such
                    // row if the tables are created again.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b4b5da9cd0db1b4b2f1ba2e84902595')")
                }

                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `accessCodes`")
                    // Callbacks are told of the destructive migration only after the table has
                    // been dropped.
                    if (mCallbacks != null) {
                        var _size = mCallbacks!!.size
                        var _i = 0
                        while (_i < _size) {
                            mCallbacks!!.get(_i).onDestructiveMigration(db)
                            _i++
                        }
                    }
                }

                override fun onCreate(db: SupportSQLiteDatabase) {
                    if (mCallbacks != null) {
                        var _size = mCallbacks!!.size
                        var _i = 0
                        while (_i < _size) {
                            mCallbacks!!.get(_i).onCreate(db)
                            _i++
                        }
                    }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // The database is stored and the invalidation tracker is set up before any
                    // callbacks run, so the callbacks already see a working database.
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    if (mCallbacks != null) {
                        var _size = mCallbacks!!.size
                        var _i = 0
                        while (_i < _size) {
                            mCallbacks!!.get(_i).onOpen(db)
                            _i++
                        }
                    }
                }

                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    b0_2.x(db)
                }

                override fun onPostMigrate(db: SupportSQLiteDatabase) {}

                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Each column entry gives the name, affinity, NOT NULL flag, primary-key
                    // position, default value and origin. Here id is at key position 1, and 0
                    // marks every other column as outside the key.
                    val _columnsAccessCodes = HashMap<String, TableInfo.Column>(6)
                    _columnsAccessCodes.put(
                        "id",
                        TableInfo.Column(
                            "id",
                            "INTEGER",
                            true,
                            1,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsAccessCodes.put(
                        "entrance_id",
                        TableInfo.Column(
                            "entrance_id",
                            "TEXT",
                            true,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsAccessCodes.put(
                        "name",
                        TableInfo.Column(
                            "name",
                            "TEXT",
                            true,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsAccessCodes.put(
                        "address",
                        TableInfo.Column(
                            "address",
                            "TEXT",
                            true,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsAccessCodes.put(
                        "code",
                        TableInfo.Column(
                            "code",
                            "INTEGER",
                            true,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsAccessCodes.put(
                        "until",
                        TableInfo.Column(
                            "until",
                            "INTEGER",
                            true,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    val _foreignKeysAccessCodes = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesAccessCodes = HashSet<TableInfo.Index>(0)
                    val _infoAccessCodes = TableInfo(
                        "accessCodes",
                        _columnsAccessCodes,
                        _foreignKeysAccessCodes,
                        _indicesAccessCodes
                    )
                    // Reads the table as it actually exists in the file, and any difference from
                    // the expected description makes the comparison fail.
                    val _existingAccessCodes = TableInfo.read(
                        db,
                        "accessCodes"
                    )
                    if (!_infoAccessCodes.equals(_existingAccessCodes)) {
                        // A false result aborts the open; the message names the entity class and
                        // prints both table descriptions for comparison.
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "accessCodes(net.calmelor.feature.access_code.data.AccessCode).\n Expected:\n" + _infoAccessCodes + "\n" + " Found:\n" + _existingAccessCodes
                        )
                    }
                    return RoomOpenHelper.ValidationResult(
                        true,
                        null
                    )
                }
            },
            "2b4b5da9cd0db1b4b2f1ba2e84902595",
            "f2a9b568d93178a35ba27f20032a3dcc"
        )
        // The file name comes from the configuration, and a null name gives an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // There are no shadow tables or views, so only writes to accessCodes are tracked.
        return InvalidationTracker(
            this, _shadowTablesMap, _viewTables,
            "accessCodes"
        )
    }

    override fun clearAllTables() {
        // This does blocking work, so it refuses to run on the main thread.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `accessCodes`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file. VACUUM, which SQLite rejects inside a transaction, runs only when no
            // transaction is open; it is skipped, for example, when the caller holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, MutableList<Class<*>>>()
        // The DAO needs no type converters, and the entry with an empty list records that.
        _typeConvertersMap.put(
            AccessCodeDao::class.java,
            Collections.emptyList()
        )
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        // No auto-migration specs or auto-migrations are declared, so both collections come back
        // empty.
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        val _autoMigrations = Arrays.asList<Migration>()
        return _autoMigrations
    }
}
