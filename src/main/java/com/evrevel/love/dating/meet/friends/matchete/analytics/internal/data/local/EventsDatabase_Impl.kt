package com.evrevel.love.dating.meet.friends.matchete.analytics.internal.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import storage.room.EventsDao
import storage.room.SingleTableSchema

/**
 * The events database as Room builds it by name: the `events` table (one row per recorded event)
 * and one instance of its DAO.
 */
class EventsDatabase_Impl : EventsDatabase() {

    private val eventDao by lazy { EventsDao(this) }

    private val schema = SingleTableSchema(
        "events", "event", "LocalEvent", IDENTITY_HASH,
        onCreated = { db -> mCallbacks?.forEach { it.onCreate(db) } },
        onOpened = { db ->
            mDatabase = db
            internalInitInvalidationTracker(db)
            mCallbacks?.forEach { it.onOpen(db) }
        },
    )

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = schema.openHelper(config)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "events")

    override fun clearAllTables() = schema.clear(openHelper.writableDatabase)

    override fun eventDao(): EventsDao = eventDao

    private companion object {
        /** The MD5 of the table's CREATE statement (SingleTableSchema.create). */
        const val IDENTITY_HASH = "89a06ce91fb07a71aa05e45465ac6da1"
    }
}
