package com.evrevel.love.dating.meet.friends.matchete.analytics.internal.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import events.LocalEvent
import storage.room.EventsDao

/**
 * Changing LocalEvent's schema needs a higher version and a migration, or Room fails opening an
 * existing database.
 */
@Database(entities = [LocalEvent::class], version = 1)
@TypeConverters
abstract class EventsDatabase : RoomDatabase() {

    abstract fun eventDao(): EventsDao

    companion object {

        /**
         * Volatile so an instance set under lock is seen by every thread.
         */
        @Volatile
        @JvmField
        var instance: EventsDatabase? = null

        @JvmField
        val lock = Any()

    }
}
