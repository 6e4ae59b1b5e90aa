/*
 * Room database holding a single UserActivityEntity table at schema version 1.
 * ActivityTypeConverter is registered for column conversions, and eventCounter returns the DAO
 * used to access the table.
 */
package com.evrevel.love.dating.meet.friends.user.activities.manager.internal.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.activity.UserActivitiesDao
import storage.room.ActivityTypeConverter
import storage.room.UserActivityEntity

@Database(
        entities = arrayOf(UserActivityEntity::class),
        version = 1
    )
@TypeConverters(
    value = arrayOf(
        ActivityTypeConverter::class
    )
)
abstract class UserActivitiesDatabase : RoomDatabase() {
    abstract fun eventCounter(): UserActivitiesDao
}
