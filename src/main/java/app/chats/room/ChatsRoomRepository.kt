/*
 * Stores chats and their messages in a Room database behind ChatsRepository. Reads map the DAO's
 * flows of rows into Chat values, and single-chat writes pass a summary to the chats DAO. Each
 * sync method first reads the stored messages. Then, in one transaction, it inserts chat summaries
 * and passes each chat's messages, merged against that snapshot, to replaceMessages. syncLock
 * makes the read and write of one sync finish before another begins.
 */
package app.chats.room

import androidx.room.withTransaction
import app.chat.dao.ChatDatabase
import app.di.ChatsRepository
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import chat.model.toChat
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.mergeMessages
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.toSummary
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.local.ChatsDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ChatsRoomRepository(
    private val database: ChatsDatabase,
    private val chatsDao: ChatsDao,
    private val chatMessagesDao: ChatDatabase,
) : ChatsRepository {
    /**
     * One sync at a time: each merges against what the one before stored, so none stores a message
     * twice. The lock is this repository's (its database's), not shared with another app start's.
     */
    private val syncLock = Mutex()

    override suspend fun updateChatStatus(chatId: String, isFavourite: Boolean): Boolean {
        // Takes the flow's first emission. checkNotNull throws IllegalStateException when nothing
        // is emitted or the chat is missing, and then no update is written.
        val chat = checkNotNull(chatsDao.observeChat(chatId).firstOrNull()).chat.copy(favourite = isFavourite)
        chatsDao.updateChat(chat)

        // Echoes the requested flag rather than reading the stored row back.
        return isFavourite
    }

    override suspend fun insertChat(chat: Chat) {
        chatsDao.insertChat(chat.toSummary())
    }

    override suspend fun clearChats() {
        chatsDao.clearChats()
    }

    override fun observeChats(requestId: Long?): Flow<List<Chat>> {
        return chatsDao.observeChatsWithMessages().map { chats -> chats.map { it.toChat() } }
    }

    override fun observeChat(id: String): Flow<Chat?> {
        return chatsDao.observeChat(id).map { it?.toChat() }
    }

    override suspend fun deleteChat(chat: Chat) {
        chatsDao.deleteChat(chat.toSummary())
    }

    override suspend fun syncChats(event: List<Chat>) = syncLock.withLock {
        // Snapshot of every stored message, taken before the transaction opens. With no emission
        // the list is empty, so merging starts from nothing.
        val localChatMessages = chatMessagesDao.observeMessages().firstOrNull() ?: emptyList()

        database.withTransaction {
            // Summaries and messages are written in one transaction, so both land or neither does.
            chatsDao.insertChats(event.map { it.toSummary() })
            chatMessagesDao.replaceMessages(
                event.flatMap { chat ->
                    chat.mergeMessages(localChatMessages)
                },
            )
        }
    }

    override suspend fun syncChatMessages(chat: Chat) = syncLock.withLock {
        // Same steps as syncChats, but the snapshot holds only this chat's stored messages.
        val localChatMessages = chatMessagesDao.observeMessages(chatId = chat.id).firstOrNull() ?: emptyList()

        database.withTransaction {
            chatsDao.insertChats(listOf(chat.toSummary()))
            chatMessagesDao.replaceMessages(
                chat.mergeMessages(localChatMessages),
            )
        }
    }
}
