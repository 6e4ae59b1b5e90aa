package com.evrevel.love.dating.meet.friends.matchete.analytics.internal.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import storage.room.EventsDao

/**
 * The events database as Room builds it by name: the `events` table (version 1) and one instance
 * of its DAO.
 */
class EventsDatabase_Impl : EventsDatabase() {

    private val eventDao by lazy { EventsDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // A database holding another identity hash is refused.
        val callback = RoomOpenHelper(config, Schema(), IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "events")

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            db.beginTransaction()
            try {
                db.execSQL("DELETE FROM `events`")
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

    override fun eventDao(): EventsDao = eventDao

    /** The schema: one row per recorded event, its id assigned by SQLite and its date in milliseconds. */
    private inner class Schema : RoomOpenHelper.Delegate(1) {

        override fun createAllTables(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_EVENTS)
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
        }

        override fun dropAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `events`")
        }

        override fun onCreate(db: SupportSQLiteDatabase) {
            mCallbacks?.forEach { it.onCreate(db) }
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            mDatabase = db
            internalInitInvalidationTracker(db)
            mCallbacks?.forEach { it.onOpen(db) }
        }

        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            val columns = hashMapOf(
                "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                "event" to TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                "date" to TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            val expected = TableInfo("events", columns, HashSet(0), HashSet(0))
            val found = TableInfo.read(db, "events")
            return if (expected == found) {
                RoomOpenHelper.ValidationResult(true, null)
            } else {
                RoomOpenHelper.ValidationResult(false, "events(LocalEvent).\n Expected:\n$expected\n Found:\n$found")
            }
        }
    }

    private companion object {
        const val CREATE_EVENTS =
            "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL, `date` INTEGER NOT NULL)"

        /** The MD5 of the table's CREATE statement above. */
        const val IDENTITY_HASH = "89a06ce91fb07a71aa05e45465ac6da1"
    }
}
