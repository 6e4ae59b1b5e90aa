/*
 * Stores chats in the chats table through Room adapters and publishes each chat together with its
 * chat_messages rows as flows. Every write goes through inTransaction, and insertChat and
 * insertChats run insert-or-ignore and then update, so a stored chat is kept and its columns
 * rewritten. The observe methods read chats with queryChats and messages through
 * MessageRowsCallable over messagesDao, and rerun whenever either table changes. bindChat fixes
 * the column positions 1 to 5 that both the insert and the update use.
 */
package app.chats.room

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.dao.ChatDatabase
import app.chat.dao.MessageRowsCallable
import chat.model.Interlocutor
import chat.model.LocalChat
import chat.model.LocalChatMessage
import chat.model.LocalChatWithMessages
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The DAO of the chats table: each chat row with the interlocutor's columns, read together with the
 * chat's rows of chat_messages (read through the messages DAO, [messagesDao]).
 */
class ChatsDao(
    @JvmField val database: RoomDatabase,
    private val messagesDao: ChatDatabase,
) {

    /** A chat with an id already stored is kept (and its messages and draft with it), then updated. */
    private val insertAdapter = object : EntityInsertionAdapter<LocalChat>(database) {
        override fun createQuery() =
            "INSERT OR IGNORE INTO `chats` (`id`,`favourite`,`interlocutor_id`,`interlocutor_name`,`interlocutor_avatar_id`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: LocalChat) = bindChat(statement, entity)
    }

    /**
     * Columns 1 to 5 take the new values and 6 the id in the WHERE clause; both ids are the
     * entity's own, so the row keeps its key. OR ABORT makes a constraint failure throw, which
     * inTransaction turns into a rollback of the whole block.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<LocalChat>(database) {
        override fun createQuery() =
            "UPDATE OR ABORT `chats` SET `id` = ?,`favourite` = ?,`interlocutor_id` = ?,`interlocutor_name` = ?,`interlocutor_avatar_id` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: LocalChat) {
            bindChat(statement, entity)
            statement.bindString(6, entity.id)
        }
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<LocalChat>(database) {
        override fun createQuery() = "DELETE FROM `chats` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: LocalChat) {
            statement.bindString(1, entity.id)
        }
    }

    private val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM chats"
    }

    suspend fun insertChat(chat: LocalChat) {
        // Both statements share one transaction, so an update that throws also undoes the insert.
        inTransaction { insertAdapter.insert(chat); updateAdapter.handle(chat) }
    }

    suspend fun insertChats(chats: List<LocalChat>) {
        inTransaction { insertAdapter.insert(chats); updateAdapter.handleMultiple(chats) }
    }

    suspend fun updateChat(chat: LocalChat) {
        inTransaction { updateAdapter.handle(chat) }
    }

    suspend fun deleteChat(chat: LocalChat) {
        inTransaction { deleteAdapter.handle(chat) }
    }

    suspend fun clearChats() {
        inTransaction {
            // The shared statement is acquired and released in finally so the next clear can reuse
            // it, even after a failed delete.
            val statement = clearStatement.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                clearStatement.release(statement)
            }
        }
    }

    /** Every chat with its messages; emits again whenever either table changes. */
    fun observeChatsWithMessages(): Flow<List<LocalChatWithMessages>> =
        CoroutinesRoom.createFlow(database, true, arrayOf("chat_messages", "chats"), Callable {
            // Messages are read in a second query and grouped by chatId in memory. With chats a
            // and c and messages of a, a and b, a gets two messages, c an empty list, and b's
            // message is dropped.
            val chats = queryChats(RoomSQLiteQuery.acquire("SELECT * FROM chats", 0))
            val messages = queryMessages(RoomSQLiteQuery.acquire("SELECT * FROM chat_messages", 0))
                .groupBy { it.chatId }
            chats.map { LocalChatWithMessages(it, messages[it.id] ?: emptyList()) }
        })

    /** The chat with this id and its messages, null while there is none. */
    fun observeChat(chatId: String): Flow<LocalChatWithMessages?> =
        CoroutinesRoom.createFlow(database, true, arrayOf("chat_messages", "chats"), Callable {
            val chatQuery = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE id = ?", 1)
            chatQuery.bindString(1, chatId)
            // A missing chat gives null without running the messages query.
            queryChats(chatQuery).firstOrNull()?.let { chat ->
                val messagesQuery = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE chat_id = ?", 1)
                messagesQuery.bindString(1, chatId)
                LocalChatWithMessages(chat, queryMessages(messagesQuery))
            }
        })

    private suspend fun inTransaction(block: () -> Unit) {
        // setTransactionSuccessful is reached only when block returns, so any throw makes
        // endTransaction roll back every write of the block.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                block()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    private fun queryChats(query: RoomSQLiteQuery): List<LocalChat> {
        val cursor = database.query(query)
        try {
            val idIndex = cursor.getColumnIndexOrThrow("id")
            val favouriteIndex = cursor.getColumnIndexOrThrow("favourite")
            val interlocutorIdIndex = cursor.getColumnIndexOrThrow("interlocutor_id")
            val interlocutorNameIndex = cursor.getColumnIndexOrThrow("interlocutor_name")
            val avatarIdIndex = cursor.getColumnIndexOrThrow("interlocutor_avatar_id")
            val chats = ArrayList<LocalChat>(cursor.count)
            while (cursor.moveToNext()) {
                // The nullable columns are checked with isNull first, since getInt or getString on
                // NULL would not give null.
                val interlocutor = Interlocutor(
                    if (cursor.isNull(interlocutorIdIndex)) null else cursor.getInt(interlocutorIdIndex),
                    cursor.getString(interlocutorNameIndex),
                    if (cursor.isNull(avatarIdIndex)) null else cursor.getString(avatarIdIndex),
                )
                // favourite is stored as 1 or 0 by bindChat; any nonzero value reads as true.
                chats.add(LocalChat(cursor.getString(idIndex), interlocutor, cursor.getInt(favouriteIndex) != 0))
            }
            return chats
        } finally {
            cursor.close()
            // Closing the cursor and releasing the query sit in finally, so a failed read still
            // frees both.
            query.release()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun queryMessages(query: RoomSQLiteQuery): List<LocalChatMessage> =
        MessageRowsCallable(messagesDao, query).call() as List<LocalChatMessage>

    private fun bindChat(statement: SupportSQLiteStatement, entity: LocalChat) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, if (entity.favourite) 1L else 0L)
        val interlocutorId = entity.interlocutor.id
        // A null interlocutor id or avatar id binds SQL NULL, which queryChats reads back as null
        // through its isNull checks.
        if (interlocutorId == null) statement.bindNull(3) else statement.bindLong(3, interlocutorId.toLong())
        statement.bindString(4, entity.interlocutor.name)
        val avatarId = entity.interlocutor.avatarId
        if (avatarId == null) statement.bindNull(5) else statement.bindString(5, avatarId)
    }
}
