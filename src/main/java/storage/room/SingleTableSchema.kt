package storage.room

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The schema of a Room database of one table (version 1): rows of an id that SQLite assigns, one
 * text column and a date in milliseconds. [entity] names the row class in a validation failure;
 * [identityHash] is the MD5 of [create]. The database reaches Room's protected state through
 * [onCreated] and [onOpened].
 */
class SingleTableSchema(
    private val table: String,
    private val textColumn: String,
    private val entity: String,
    private val identityHash: String,
    private val onCreated: (SupportSQLiteDatabase) -> Unit,
    private val onOpened: (SupportSQLiteDatabase) -> Unit,
) : RoomOpenHelper.Delegate(1) {

    val create =
        "CREATE TABLE IF NOT EXISTS `$table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `$textColumn` TEXT NOT NULL, `date` INTEGER NOT NULL)"

    /** The open helper that creates, checks and opens the file; a file holding another identity hash is refused. */
    fun openHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, this, identityHash, identityHash)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /** Deletes every row, then checkpoints and compacts the file. */
    fun clear(db: SupportSQLiteDatabase) {
        try {
            db.beginTransaction()
            try {
                db.execSQL("DELETE FROM `$table`")
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(create)
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$identityHash')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) = onCreated(db)

    override fun onOpen(db: SupportSQLiteDatabase) = onOpened(db)

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val columns = hashMapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            textColumn to TableInfo.Column(textColumn, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "date" to TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
        )
        val expected = TableInfo(table, columns, HashSet(0), HashSet(0))
        val found = TableInfo.read(db, table)
        return if (expected == found) {
            RoomOpenHelper.ValidationResult(true, null)
        } else {
            RoomOpenHelper.ValidationResult(false, "$table($entity).\n Expected:\n$expected\n Found:\n$found")
        }
    }
}
