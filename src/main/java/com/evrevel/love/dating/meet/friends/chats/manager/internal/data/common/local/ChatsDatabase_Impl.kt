package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.chat.dao.ChatDatabase
import app.chat.dao.UnsentMessageDao
import app.chat.type.ChatsSchemaDelegate
import app.chats.room.ChatsDao

/**
 * The chats database as Room builds it by name: the schema (ChatsSchemaDelegate, version 6) and
 * one instance of each DAO.
 */
class ChatsDatabase_Impl : ChatsDatabase() {

    private val chatMessageDao by lazy { ChatDatabase(this) }
    private val unsentMessageDao by lazy { UnsentMessageDao(this) }
    private val chatsDao by lazy { ChatsDao(this, chatMessageDao) }

    // The schema delegate sits in another package: these hand it Room's protected state.
    val callbacks: List<Callback>? get() = mCallbacks

    fun attachDatabase(db: SupportSQLiteDatabase) {
        mDatabase = db
    }

    fun initInvalidationTracker(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The hash ChatsSchemaDelegate stores; a database holding another one is refused.
        val callback = RoomOpenHelper(config, ChatsSchemaDelegate(this), IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "chats", "chat_messages", "chat_unsent_message")

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // The tables' keys are deferred, so they are switched off while every row goes.
        db.execSQL("PRAGMA defer_foreign_keys = TRUE")
        try {
            db.beginTransaction()
            try {
                db.execSQL("DELETE FROM `chat_unsent_message`")
                db.execSQL("DELETE FROM `chat_messages`")
                db.execSQL("DELETE FROM `chats`")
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

    override fun chatMessageDao(): ChatDatabase = chatMessageDao

    override fun unsentMessageDao(): UnsentMessageDao = unsentMessageDao

    override fun chatsDao(): ChatsDao = chatsDao

    private companion object {
        const val IDENTITY_HASH = "d5683c7b877c2ef14cc013f62edb2aca"
    }
}
