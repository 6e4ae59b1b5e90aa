package app.chats.room

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.chat.dao.ChatDatabase
import app.chat.dao.MessageRowsCopyCallable
import chat.model.LocalChatMessage
import kotlinx.coroutines.flow.Flow

/**
 * The stored messages, of every chat or of the one chat given, again on each change of the
 * chat_messages table.
 */
@Suppress("UNCHECKED_CAST")
fun ChatDatabase.observeMessages(chatId: String? = null): Flow<List<LocalChatMessage>> {
    val query = if (chatId == null) {
        RoomSQLiteQuery.acquire("SELECT * FROM chat_messages", 0)
    } else {
        RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE chat_id = ?", 1).apply { bindString(1, chatId) }
    }
    return CoroutinesRoom.createFlow(database, false, arrayOf("chat_messages"), MessageRowsCopyCallable(this, query))
        as Flow<List<LocalChatMessage>>
}

/**
 * Writes the messages over the stored ones with the same id and adds the new ones: the insert
 * skips existing rows, the update then rewrites them. Callers run it inside a transaction.
 */
fun ChatDatabase.replaceMessages(messages: List<LocalChatMessage>) {
    messageDao.insert(messages)
    draftDao.handleMultiple(messages)
}
