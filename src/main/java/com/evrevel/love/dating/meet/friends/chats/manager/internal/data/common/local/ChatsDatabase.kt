/*
 * Declares a Room database handing out three DAOs that Room implements, with a companion holding a
 * shared instance slot and a lock object.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.local

import app.chat.dao.UnsentMessageDao
import app.chats.room.ChatsDao
import app.chat.dao.ChatDatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [], version = 6)
@TypeConverters
abstract class ChatsDatabase: RoomDatabase() {

    abstract fun unsentMessageDao(): UnsentMessageDao
    abstract fun chatsDao(): ChatsDao
    abstract fun chatMessageDao(): ChatDatabase

    companion object {
        @Volatile
        @JvmField
        var instance: ChatsDatabase? = null

        @JvmField
        val lock = Any()
    }
}
