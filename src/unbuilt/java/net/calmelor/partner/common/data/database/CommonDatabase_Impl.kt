/*
 * Opens and manages the SQLite database behind CommonDatabase through Room, holding seven tables:
 * appeals, damages, appealAccess, comments, zhkh_attachments and two link tables that tie appeals
 * to comments and to attachments. createOpenHelper hands Room a delegate whose hooks create, drop,
 * open and validate those tables, and Room's helper picks which hooks to run for a given file. The
 * seven table names are listed again in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a schema change has to be made in all of them
 * and the identity hash kept in step. The DAO objects are built lazily on top of this instance.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package net.calmelor.partner.common.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import net.calmelor.partner.common.data.database.dao.AppealAccessDao
import net.calmelor.partner.common.data.database.dao.AppealAccessDao_Impl
import net.calmelor.partner.common.data.database.dao.AppealAttachmentDao
import net.calmelor.partner.common.data.database.dao.AppealAttachmentDao_Impl
import net.calmelor.partner.common.data.database.dao.AppealCommentDao
import net.calmelor.partner.common.data.database.dao.AppealCommentDao_Impl
import net.calmelor.partner.common.data.database.dao.AppealDao
import net.calmelor.partner.common.data.database.dao.AppealDao_Impl
import net.calmelor.partner.common.data.database.dao.DamageDao
import net.calmelor.partner.common.data.database.dao.DamageDao_Impl

/**
 * Supplies what the Room base class asks for: the open helper with schema hooks, the invalidation
 * tracker, one instance of each DAO, and the converter and auto-migration metadata.
 */
class CommonDatabase_Impl : CommonDatabase() {
    /**
     * Each DAO is built once, on first access, and is passed this database, so its queries go
     * through the same open helper and invalidation tracker. Kotlin's lazy is synchronized by
     * default, so threads that race on first access still share a single instance.
     */
    private val _appealDao by lazy { AppealDao_Impl(this) }
    private val _damageDao by lazy { DamageDao_Impl(this) }
    private val _appealAccessDao by lazy { AppealAccessDao_Impl(this) }
    private val _appealCommentDao by lazy { AppealCommentDao_Impl(this) }
    private val _appealAttachmentDao by lazy { AppealAttachmentDao_Impl(this) }

    /**
     * Room calls this while the database is being built. The config supplies the context, the file
     * name, the SQLite factory and the registered callbacks.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper wraps the delegate. On a new file it runs createAllTables and then
        // onCreate. When the version differs it runs the supplied migrations between onPreMigrate
        // and onPostMigrate, or it runs dropAllTables and then createAllTables if destructive
        // fallback is allowed. On every open it checks the stored identity hash and may call
        // onValidateSchema.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
                object : RoomOpenHelper.Delegate(2) {
            // Every statement uses IF NOT EXISTS, so running this again over tables that already
            // exist does not fail. The column lists here must match the TableInfo expectations in
            // onValidateSchema, or the next open fails validation.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Nested values are flattened into prefixed columns. For example, an address
                // becomes addressbuildingId, addressflatId, addressflatNum and addressaddressText.
                // Only description and rating may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `appeals` (`id` INTEGER NOT NULL, `createdTime` TEXT NOT NULL, `description` TEXT, `rating` INTEGER, `categoryid` INTEGER NOT NULL, `categorytext` TEXT NOT NULL, `statusid` INTEGER NOT NULL, `statustext` TEXT NOT NULL, `addressbuildingId` INTEGER NOT NULL, `addressflatId` INTEGER NOT NULL, `addressflatNum` INTEGER NOT NULL, `addressaddressText` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_appeals_id` ON `appeals` (`id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `damages` (`id` INTEGER NOT NULL, `beginDate` TEXT NOT NULL, `closeDate` TEXT NOT NULL, `description` TEXT NOT NULL, `endDate` TEXT NOT NULL, `notificationText` TEXT NOT NULL, `categoryid` INTEGER NOT NULL, `categorytext` TEXT NOT NULL, `statusid` INTEGER NOT NULL, `statustext` TEXT NOT NULL, `typeid` INTEGER NOT NULL, `typetext` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `appealAccess` (`id` INTEGER NOT NULL, `canAppeal` INTEGER NOT NULL, `alreadyWant` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `comments` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `date` TEXT NOT NULL, `userId` INTEGER NOT NULL, `userText` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_comments_id` ON `comments` (`id`)")
                // The link row carries its own autoincrement id. With foreign keys enabled in
                // onOpen, deleting appeal 5 removes every appeals_comments row whose idAppeal is
                // 5, but the linked comments rows stay in place. Inserting a link to a missing
                // appeal or comment is rejected.
                db.execSQL("CREATE TABLE IF NOT EXISTS `appeals_comments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idAppeal` INTEGER NOT NULL, `idComment` INTEGER NOT NULL, FOREIGN KEY(`idAppeal`) REFERENCES `appeals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idComment`) REFERENCES `comments`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Indexes on both foreign-key columns let cascading deletes and joins find link
                // rows without scanning the whole table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_appeals_comments_idAppeal` ON `appeals_comments` (`idAppeal`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_appeals_comments_idComment` ON `appeals_comments` (`idComment`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `zhkh_attachments` (`id` INTEGER NOT NULL, `filename` TEXT NOT NULL, `url` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_zhkh_attachments_id` ON `zhkh_attachments` (`id`)")
                // Same pattern as appeals_comments, pointing at zhkh_attachments. Deleting an
                // appeal or an attachment removes only the matching link rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `appeals_attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idAppeal` INTEGER NOT NULL, `idAttachment` INTEGER NOT NULL, FOREIGN KEY(`idAppeal`) REFERENCES `appeals`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idAttachment`) REFERENCES `zhkh_attachments`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_appeals_attachments_idAppeal` ON `appeals_attachments` (`idAppeal`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_appeals_attachments_idAttachment` ON `appeals_attachments` (`idAttachment`)")
                // Room's bookkeeping table. It holds one row that records the schema identity this
                // file was created with.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The hash written here must stay identical to the first hash passed to
                // RoomOpenHelper below. A file whose stored hash matches neither expected hash
                // makes the open fail.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '279682f3b457872b395f98a3c015ad31')")
            }

            // Runs during a destructive migration: it drops all seven tables and leaves
            // room_master_table in place, and the helper then recreates the schema. All data in
            // these tables is lost.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `appeals`")
                db.execSQL("DROP TABLE IF EXISTS `damages`")
                db.execSQL("DROP TABLE IF EXISTS `appealAccess`")
                db.execSQL("DROP TABLE IF EXISTS `comments`")
                db.execSQL("DROP TABLE IF EXISTS `appeals_comments`")
                db.execSQL("DROP TABLE IF EXISTS `zhkh_attachments`")
                db.execSQL("DROP TABLE IF EXISTS `appeals_attachments`")
                // The callback list is read into a local once, so the null check and the loop use
                // the same reference.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // Callbacks are told about the destructive migration only after every
                        // table has been dropped.
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Tables already exist by the time this runs, so callbacks registered on the builder
            // can seed or inspect them.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            // Runs on every open, after any creation or migration has finished.
            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stored first so that base-class operations have a connection before the
                // callbacks below run.
                mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                // Sets up change tracking on this connection, so later writes to the tables listed
                // in createInvalidationTracker can reach observers.
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    // User callbacks run last and see a connection that is already configured.
                    for (_callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            // Before migrations run, drops any FTS content-sync triggers so a migration can change
            // tables without them firing. No FTS tables are declared in this schema.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(db)
            }

            // Nothing needs to happen after migrations for this schema.
            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Checks each table in turn. It builds the expected TableInfo, reads the live one with
            // TableInfo.read, and returns at the first mismatch. It reports success only when all
            // seven tables match. The Column arguments are name, SQL type, not-null flag,
            // primary-key position, default value and origin. For example, id gets position 1 and
            // every other column gets 0.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The initial capacity equals the column count, 12, so the map does not resize
                // while it is filled.
                val _columnsAppeals: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
                _columnsAppeals.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppeals.put("createdTime", TableInfo.Column("createdTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppeals.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppeals.put("rating", TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppeals.put("categoryid", TableInfo.Column("categoryid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppeals.put("categorytext", TableInfo.Column("categorytext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppeals.put("statusid", TableInfo.Column("statusid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppeals.put("statustext", TableInfo.Column("statustext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppeals.put("addressbuildingId", TableInfo.Column("addressbuildingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppeals.put("addressflatId", TableInfo.Column("addressflatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppeals.put("addressflatNum", TableInfo.Column("addressflatNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppeals.put("addressaddressText", TableInfo.Column("addressaddressText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _indicesAppeals: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // A non-unique, ascending index on id, matching the CREATE INDEX statement for
                // appeals. The index is part of the comparison, so a missing index in the file
                // fails validation.
                _indicesAppeals.add(TableInfo.Index("index_appeals_id", false, listOf("id"), listOf("ASC")))
                val _foreignKeysAppeals: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _infoAppeals: TableInfo = TableInfo("appeals", _columnsAppeals, _foreignKeysAppeals, _indicesAppeals)
                val _existingAppeals: TableInfo = TableInfo.read(db, "appeals")
                // The comparison covers the table name, columns, foreign keys and indices. An
                // extra column, a changed type or nullability, or a missing constraint in the live
                // file makes this branch return.
                if (!_infoAppeals.equals(_existingAppeals)) {
                    // trimMargin removes everything up to each leading pipe. The message names the
                    // table and its entity class, followed by the expected and the found
                    // descriptions.
                    return RoomOpenHelper.ValidationResult(false, """
                            |appeals(net.calmelor.partner.common.data.database.model.AppealEntity).
                            | Expected:
                            |$_infoAppeals
                            | Found:
                            |$_existingAppeals
                            """.trimMargin())
                }
                // damages has no indices and no foreign keys, so both of its sets stay empty. All
                // twelve of its columns are NOT NULL.
                val _columnsDamages: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
                _columnsDamages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDamages.put("beginDate", TableInfo.Column("beginDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDamages.put("closeDate", TableInfo.Column("closeDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDamages.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDamages.put("endDate", TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDamages.put("notificationText", TableInfo.Column("notificationText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDamages.put("categoryid", TableInfo.Column("categoryid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDamages.put("categorytext", TableInfo.Column("categorytext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDamages.put("statusid", TableInfo.Column("statusid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDamages.put("statustext", TableInfo.Column("statustext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDamages.put("typeid", TableInfo.Column("typeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDamages.put("typetext", TableInfo.Column("typetext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDamages: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDamages: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoDamages: TableInfo = TableInfo("damages", _columnsDamages, _foreignKeysDamages, _indicesDamages)
                val _existingDamages: TableInfo = TableInfo.read(db, "damages")
                if (!_infoDamages.equals(_existingDamages)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            |damages(net.calmelor.partner.common.data.database.model.DamageEntity).
                            | Expected:
                            |$_infoDamages
                            | Found:
                            |$_existingDamages
                            """.trimMargin())
                }
                // appealAccess has three NOT NULL INTEGER columns with id as the primary key, and
                // no indices or foreign keys.
                val _columnsAppealAccess: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsAppealAccess.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppealAccess.put("canAppeal", TableInfo.Column("canAppeal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppealAccess.put("alreadyWant", TableInfo.Column("alreadyWant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAppealAccess: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAppealAccess: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoAppealAccess: TableInfo = TableInfo("appealAccess", _columnsAppealAccess, _foreignKeysAppealAccess, _indicesAppealAccess)
                val _existingAppealAccess: TableInfo = TableInfo.read(db, "appealAccess")
                if (!_infoAppealAccess.equals(_existingAppealAccess)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            |appealAccess(net.calmelor.partner.api.model.appeal.AppealAccess).
                            | Expected:
                            |$_infoAppealAccess
                            | Found:
                            |$_existingAppealAccess
                            """.trimMargin())
                }
                // comments allows NULL only in userText, and it has the same redundant-looking id
                // index pattern as appeals, which the live table must also have.
                val _columnsComments: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                _columnsComments.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsComments.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsComments.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsComments.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsComments.put("userText", TableInfo.Column("userText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysComments: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesComments: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                _indicesComments.add(TableInfo.Index("index_comments_id", false, listOf("id"), listOf("ASC")))
                val _infoComments: TableInfo = TableInfo("comments", _columnsComments, _foreignKeysComments, _indicesComments)
                val _existingComments: TableInfo = TableInfo.read(db, "comments")
                if (!_infoComments.equals(_existingComments)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            |comments(net.calmelor.partner.api.model.AppealComment).
                            | Expected:
                            |$_infoComments
                            | Found:
                            |$_existingComments
                            """.trimMargin())
                }
                val _columnsAppealsComments: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsAppealsComments.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppealsComments.put("idAppeal", TableInfo.Column("idAppeal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppealsComments.put("idComment", TableInfo.Column("idComment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAppealsComments: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                // ForeignKey arguments are the referenced table, ON DELETE CASCADE, ON UPDATE NO
                // ACTION, the local columns and the referenced columns. They must match the
                // FOREIGN KEY clauses in the CREATE TABLE for appeals_comments.
                _foreignKeysAppealsComments.add(TableInfo.ForeignKey("appeals", "CASCADE", "NO ACTION", listOf("idAppeal"), listOf("id")))
                _foreignKeysAppealsComments.add(TableInfo.ForeignKey("comments", "CASCADE", "NO ACTION", listOf("idComment"), listOf("id")))
                val _indicesAppealsComments: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                // These two index names must match the CREATE INDEX statements exactly, because
                // indices are compared by name as well as by columns.
                _indicesAppealsComments.add(TableInfo.Index("index_appeals_comments_idAppeal", false, listOf("idAppeal"), listOf("ASC")))
                _indicesAppealsComments.add(TableInfo.Index("index_appeals_comments_idComment", false, listOf("idComment"), listOf("ASC")))
                val _infoAppealsComments: TableInfo = TableInfo("appeals_comments", _columnsAppealsComments, _foreignKeysAppealsComments, _indicesAppealsComments)
                val _existingAppealsComments: TableInfo = TableInfo.read(db, "appeals_comments")
                if (!_infoAppealsComments.equals(_existingAppealsComments)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            |appeals_comments(net.calmelor.partner.common.data.database.model.AppealCommentEntity).
                            | Expected:
                            |$_infoAppealsComments
                            | Found:
                            |$_existingAppealsComments
                            """.trimMargin())
                }
                // zhkh_attachments allows NULL only in url. Its id index mirrors the one on
                // appeals.
                val _columnsZhkhAttachments: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsZhkhAttachments.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsZhkhAttachments.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsZhkhAttachments.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysZhkhAttachments: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesZhkhAttachments: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                _indicesZhkhAttachments.add(TableInfo.Index("index_zhkh_attachments_id", false, listOf("id"), listOf("ASC")))
                val _infoZhkhAttachments: TableInfo = TableInfo("zhkh_attachments", _columnsZhkhAttachments, _foreignKeysZhkhAttachments, _indicesZhkhAttachments)
                val _existingZhkhAttachments: TableInfo = TableInfo.read(db, "zhkh_attachments")
                if (!_infoZhkhAttachments.equals(_existingZhkhAttachments)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            |zhkh_attachments(net.calmelor.partner.api.model.appeal.api.AppealAttachment).
                            | Expected:
                            |$_infoZhkhAttachments
                            | Found:
                            |$_existingZhkhAttachments
                            """.trimMargin())
                }
                val _columnsAppealsAttachments: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsAppealsAttachments.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppealsAttachments.put("idAppeal", TableInfo.Column("idAppeal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAppealsAttachments.put("idAttachment", TableInfo.Column("idAttachment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAppealsAttachments: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                // Mirrors the appeals_comments constraints, with idAttachment pointing at
                // zhkh_attachments instead of comments.
                _foreignKeysAppealsAttachments.add(TableInfo.ForeignKey("appeals", "CASCADE", "NO ACTION", listOf("idAppeal"), listOf("id")))
                _foreignKeysAppealsAttachments.add(TableInfo.ForeignKey("zhkh_attachments", "CASCADE", "NO ACTION", listOf("idAttachment"), listOf("id")))
                val _indicesAppealsAttachments: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                _indicesAppealsAttachments.add(TableInfo.Index("index_appeals_attachments_idAppeal", false, listOf("idAppeal"), listOf("ASC")))
                _indicesAppealsAttachments.add(TableInfo.Index("index_appeals_attachments_idAttachment", false, listOf("idAttachment"), listOf("ASC")))
                val _infoAppealsAttachments: TableInfo = TableInfo("appeals_attachments", _columnsAppealsAttachments, _foreignKeysAppealsAttachments, _indicesAppealsAttachments)
                val _existingAppealsAttachments: TableInfo = TableInfo.read(db, "appeals_attachments")
                if (!_infoAppealsAttachments.equals(_existingAppealsAttachments)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            |appeals_attachments(net.calmelor.partner.common.data.database.model.AppealAttachmentEntity).
                            | Expected:
                            |$_infoAppealsAttachments
                            | Found:
                            |$_existingAppealsAttachments
                            """.trimMargin())
                }
                // Reached only after all seven tables matched their expected shape.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "279682f3b457872b395f98a3c015ad31", "2fc4010696234aae0c220d486293874f")
        // The file name comes from the builder config. With no name, the SQLite helper opens an
        // in-memory database. The wrapped Room callback drives the create, upgrade and open hooks
        // above.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory from the config decides which SQLite implementation actually opens the file.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Lists every table that observable queries may depend on. A write to any of them notifies
     * observers whose queries read that table.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because the schema declares no FTS shadow tables and no views.
        val shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, shadowTablesMap, viewTables, "appeals","damages","appealAccess","comments","appeals_comments","zhkh_attachments","appeals_attachments")
    }

    /**
     * Removes every row but keeps the schema and the identity record. Its cost grows with the
     * data, so it must run off the main thread.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        // Getting the writable database can open the file first, which runs the create, migrate
        // and open hooks above if they have not run yet.
        val _db: SupportSQLiteDatabase = openHelper.writableDatabase
        try {
            // All seven deletes commit together or not at all. A failure leaves every table as it
            // was.
            beginTransaction()
            // Foreign-key checks wait until commit, so the order of these deletes cannot trip a
            // constraint partway through. Deleting appeals before its link tables cascades into
            // them anyway.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `appeals`")
            _db.execSQL("DELETE FROM `damages`")
            _db.execSQL("DELETE FROM `appealAccess`")
            _db.execSQL("DELETE FROM `comments`")
            _db.execSQL("DELETE FROM `appeals_comments`")
            _db.execSQL("DELETE FROM `zhkh_attachments`")
            _db.execSQL("DELETE FROM `appeals_attachments`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // A full checkpoint copies pending write-ahead-log pages into the main file. Only the
            // side effect is needed, so the cursor is closed straight away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. If the caller already holds an outer
            // transaction, compaction is skipped, and the rows are still deleted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Each DAO getter returns the lazily built instance, so repeated calls return the same object.
     */
    override val appealDao: AppealDao
        get() {
            return _appealDao
        }

    override val damageDao: DamageDao
        get() {
            return _damageDao
        }

    override val appealAccessDao: AppealAccessDao
        get() {
            return _appealAccessDao
        }

    override val appealCommentDao: AppealCommentDao
        get() {
            return _appealCommentDao
        }

    override val appealAttachmentDao: AppealAttachmentDao
        get() {
            return _appealAttachmentDao
        }

    /**
     * For each DAO interface, lists the type-converter classes its queries need. The base class
     * uses this map to match those requirements against the converters supplied to the builder.
     */
    public override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(AppealDao::class.java, AppealDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DamageDao::class.java, DamageDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(AppealAccessDao::class.java, AppealAccessDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(AppealCommentDao::class.java, AppealCommentDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(AppealAttachmentDao::class.java, AppealAttachmentDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are required, so the returned set is empty.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * No auto-migrations are declared, so this list is always empty. Reaching schema version 2
     * from an older file therefore depends on Migration objects given to the builder or on
     * destructive fallback. Without either, the open fails.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }
}
