/*
 * Serves the chat repository from a Room database by running SQL queries and save tasks through
 * CoroutinesRoom, and maps loaded LocalChatMessage rows back to ChatMessage. Each read acquires a
 * RoomSQLiteQuery, binds its single argument at index 1, and runs without a transaction. Each
 * write first converts the message to a record, then runs the save task inside a transaction.
 * observeChat returns a Flow that Room re-runs whenever chat_messages changes. Sending and editing
 * are not supported.
 */
package app.chat.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.chat.data2.ChatRepository
import app.chats.room.ChatFlowWrapper
import chat.model.toChatMessage
import chat.model.LocalChatMessage
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.toRecord
import kotlinx.coroutines.flow.Flow

class ChatMessageDaoImpl(
    private val chatMessagesDao: ChatDatabase
) : ChatRepository {

    override suspend fun loadChatsByName(name: String): ChatMessage? {
        // The second argument of acquire is the number of bind slots and must match the
        // placeholders in the SQL, here one, filled by bindString below.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE id = ?", 1)
        var argIndex: Int = 1
        query.bindString(argIndex, name)
        val cancellationSignal = CancellationSignal()
        // A null result means no row matched and is returned as null; otherwise the row is cast to
        // LocalChatMessage and mapped to ChatMessage.
        return CoroutinesRoom.execute(
            chatMessagesDao.database,
            false,
            cancellationSignal,
            MessageLoadCallable(chatMessagesDao, query)
        )?.let {
            (it as LocalChatMessage).toChatMessage()
        }
    }

    override suspend fun sendMessage(message: ChatMessage) {
        // Any call fails with UnsupportedOperationException, so callers cannot send through this
        // repository.
        throw UnsupportedOperationException()
    }

    override suspend fun deleteMessage(messageId: Long): ChatMessage? {
        // Looks the row up by its numeric message_id rather than the string id used by
        // loadChatsByName.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE message_id = ?", 1)
        var argIndex: Int = 1
        query.bindLong(argIndex, messageId)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            chatMessagesDao.database,
            false,
            cancellationSignal,
            FirstMessageLoadCallable(chatMessagesDao, query)
        )?.let {
            (it as LocalChatMessage).toChatMessage()
        }
    }

    override suspend fun editMessage(message: ChatMessage) {
        throw UnsupportedOperationException()
    }

    override suspend fun lastMessageTime(): Long? {
        // The query has no placeholders, so there are zero bind slots; MAX returns one row whose
        // value is null on an empty table, hence the nullable Long.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT MAX(message_id) FROM chat_messages", 0)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            chatMessagesDao.database,
            false,
            cancellationSignal,
            DatabaseCallable(1, chatMessagesDao, query)
        ) as Long?
    }

    override suspend fun markRead(message: ChatMessage): ChatMessage {
        val record = message.toRecord(null)
        // markRead and syncMessage run the same save task on a record built the same way and
        // differ only in its last argument, 0 here and 1 there.
        CoroutinesRoom.execute(
            chatMessagesDao.database,
            true,
            MessageSaveTask(chatMessagesDao, record, 0)
        )
        // The message is returned unchanged; nothing written is read back.
        return message
    }

    override suspend fun retryMessage(message: ChatMessage) {
        // Runs in a transaction, passes only the message id, and gives DatabaseCallable 0 as its
        // first argument, where lastMessageTime gives 1.
        CoroutinesRoom.execute(
            chatMessagesDao.database,
            true,
            DatabaseCallable(0, chatMessagesDao, message.id)
        )
    }

    override fun observeChat(chatId: String): Flow<List<ChatMessage>> {
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE chat_id = ?", 1)
        var argIndex: Int = 1
        query.bindString(argIndex, chatId)
        // createFlow watches the chat_messages table and re-runs the callable after each change,
        // so collectors receive a fresh list; the wrapper, built with 3, is then cast to the Flow
        // type the interface returns.
        return ChatFlowWrapper(
            CoroutinesRoom.createFlow(
                chatMessagesDao.database,
                false,
                arrayOf("chat_messages"),
                MessageRowsCopyCallable(chatMessagesDao, query)
            ),
            3
        ) as Flow<List<ChatMessage>>
    }

    override suspend fun syncMessage(message: ChatMessage) {
        val record = message.toRecord(null)
        CoroutinesRoom.execute(
            chatMessagesDao.database,
            true,
            MessageSaveTask(chatMessagesDao, record, 1)
        )
    }
}
