package app.chat.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.chat.data2.ChatRepository
import app.chats.room.ChatFlowWrapper
import chat.model.ChatMessageMapper
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessageConverter
import kotlinx.coroutines.flow.Flow

/**
 * Repository backed by Room through chatMessagesDao.database; sendMessage and editMessage are not
 * supported here.
 */
class ChatMessageDaoImpl(
    private val chatMessagesDao: ChatDatabase
) : ChatRepository {

    override suspend fun loadChatsByName(name: String): ChatMessage? {
        // Placeholders are 1-based, so the single argument binds at index 1.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.d(1, "SELECT * FROM chat_messages WHERE id = ?")
        var argIndex: Int = 1
        query.bindString(argIndex, name)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.b(
            chatMessagesDao.database,
            cancellationSignal,
            MessageLoadCallable(chatMessagesDao, query)
        )?.let {
            // No matching row gives null; otherwise the row is mapped to ChatMessage.
            ChatMessageMapper.toChatMessage(it)
        }
    }

    override suspend fun sendMessage(message: ChatMessage) {
        // Always throws.
        throw UnsupportedOperationException()
    }

    override suspend fun deleteMessage(messageId: Long): ChatMessage? {
        // Matches on message_id, while loadChatsByName matches on id.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.d(1, "SELECT * FROM chat_messages WHERE message_id = ?")
        var argIndex: Int = 1
        query.bindLong(argIndex, messageId)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.b(
            chatMessagesDao.database,
            cancellationSignal,
            FirstMessageLoadCallable(chatMessagesDao, query)
        )?.let {
            ChatMessageMapper.toChatMessage(it)
        }
    }

    override suspend fun editMessage(message: ChatMessage) {
        throw UnsupportedOperationException()
    }

    override suspend fun lastMessageTime(): Long? {
        // MAX over no rows yields SQL NULL, hence the nullable Long.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.d(0, "SELECT MAX(message_id) FROM chat_messages")
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.b(
            chatMessagesDao.database,
            cancellationSignal,
            DatabaseCallable(1, chatMessagesDao, query)
        )
    }

    override suspend fun markRead(message: ChatMessage): ChatMessage {
        val record = ChatMessageConverter.toRecord(message, null)
        // markRead and syncMessage share MessageSaveTask and differ only in the last argument: 0
        // here, 1 there.
        CoroutinesRoom.c(
            chatMessagesDao.database,
            MessageSaveTask(chatMessagesDao, record, 0)
        )
        // Returns the argument as passed, not a row read back.
        return message
    }

    override suspend fun retryMessage(message: ChatMessage) {
        CoroutinesRoom.c(
            chatMessagesDao.database,
            DatabaseCallable(0, chatMessagesDao, message.id)
        )
    }

    override fun observeChat(chatId: String): Flow<List<ChatMessage>> {
        // createFlow emits again whenever chat_messages changes; false means the query does not
        // run in a transaction.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.d(1, "SELECT * FROM chat_messages WHERE chat_id = ?")
        var argIndex: Int = 1
        query.bindString(argIndex, chatId)
        return ChatFlowWrapper(
            CoroutinesRoom.createFlow(
                chatMessagesDao.database,
                false,
                arrayOf("chat_messages"),
                MessageRowsCopyCallable(chatMessagesDao, query)
            ),
            3
        )
    }

    override suspend fun syncMessage(message: ChatMessage) {
        val record = ChatMessageConverter.toRecord(message, null)
        CoroutinesRoom.c(
            chatMessagesDao.database,
            MessageSaveTask(chatMessagesDao, record, 1)
        )
    }
}
