package com.evrevel.love.dating.meet.friends.user.activities.manager.internal.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.activity.UserActivitiesDao
import storage.room.SingleTableSchema

/**
 * The user activities database as Room builds it by name: the `user_activities` table (one row per
 * user activity, its type by name) and one instance of its DAO.
 */
class UserActivitiesDatabase_Impl : UserActivitiesDatabase() {

    private val eventCounter by lazy { UserActivitiesDao(this) }

    private val schema = SingleTableSchema(
        "user_activities", "type", "UserActivityEntity", IDENTITY_HASH,
        onCreated = { db -> mCallbacks?.forEach { it.onCreate(db) } },
        onOpened = { db ->
            mDatabase = db
            internalInitInvalidationTracker(db)
            mCallbacks?.forEach { it.onOpen(db) }
        },
    )

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = schema.openHelper(config)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "user_activities")

    override fun clearAllTables() = schema.clear(openHelper.writableDatabase)

    override fun eventCounter(): UserActivitiesDao = eventCounter

    private companion object {
        /** The MD5 of the table's CREATE statement (SingleTableSchema.create). */
        const val IDENTITY_HASH = "4f78c7e8a488ab181643bb1c91eabb91"
    }
}
