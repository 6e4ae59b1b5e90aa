package app.chat.repository

import app.chat2.ChatBackgroundTask
import app.chat2.ChatMessageProcessor
import app.chat2.ChatMessageTask
import app.chat2.ChatQuery
import app.chat2.ChatRemoveParams
import app.chat2.ChatTask
import app.chat2.ObserveChatMessagesUseCase
import app.chat2.PreferencesDataSource
import app.chat2.UnsentMessageTask
import app.retry.MessageWorkScheduler
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import util.AppUtils
import app.usecase.DispatcherHolder

/**
 * Several dependencies share a type: three ChatTask, four MessageWorkScheduler, three
 * UnsentMessageTask, and pairs of others. Swapping constructor arguments of the same type still
 * compiles, so the wiring order decides which task each method runs.
 */
class ChatRepository(
    val localChatSource: ChatTask,
    val settingsStore: ObserveChatMessagesUseCase,
    val remoteChatSource: ChatTask,
    val ioDispatcher: ChatBackgroundTask,
    val userCache: ChatBackgroundTask,
    val chatDao: ChatQuery,
    val messageDao: ChatQuery,
    val presenceSource: ChatMessageProcessor,
    val messageSource: ChatTask,
    val profileSource: MessageWorkScheduler,
    messageTask: ChatMessageTask,
    val contactSource: MessageWorkScheduler,
    val groupSource: MessageWorkScheduler,
    val draftStore: UnsentMessageTask,
    val userSource: MessageWorkScheduler,
    val blockedStore: PreferencesDataSource,
    val favoritesStore: PreferencesDataSource,
    val searchIndex: UnsentMessageTask,
    val lastSeenStore: ChatMessageTask,
    val mediaStore: UnsentMessageTask
) {
    /**
     * Each method runs exactly one task and passes its result through AppUtils.unwrap. The methods
     * without a declared return type drop the unwrapped value.
     */
    public suspend fun addChat(chat: Chat) {
        AppUtils.unwrap(this.localChatSource.execute(chat))
    }

    /**
     * The DispatcherHolder object is the argument, so no caller input reaches this task.
     */
    public suspend fun refreshChats() {
        AppUtils.unwrap(
            this.ioDispatcher.execute(DispatcherHolder)
        )
    }

    public suspend fun updateChat(chat: Chat) {
        AppUtils.unwrap(this.remoteChatSource.execute(chat))
    }

    public suspend fun fetchProfile(userId: String) {
        AppUtils.unwrap(this.userSource.execute(userId))
    }

    public suspend fun setCacheTtl(ttl: Long): Any? {
        return AppUtils.unwrap(this.lastSeenStore.execute(ttl))
    }

    /**
     * The query is wrapped in ChatRemoveParams before it reaches searchIndex.
     */
    public suspend fun searchChats(query: String): Any? {
        return AppUtils.unwrap(
            this.searchIndex.execute(ChatRemoveParams(query))
        )
    }

    public suspend fun loadHistory(): Any? {
        return AppUtils.unwrap(
            this.blockedStore.execute(DispatcherHolder)
        )
    }

    public suspend fun deleteMessage(messageId: String) {
        AppUtils.unwrap(this.presenceSource.execute(messageId))
    }

    public suspend fun fetchMessages(chatId: String) {
        AppUtils.unwrap(this.profileSource.execute(chatId))
    }

    public suspend fun sendMessage(chatId: String) {
        AppUtils.unwrap(this.messageSource.execute(chatId))
    }

    public suspend fun updateFavorites(favorites: LinkedHashSet<String>) {
        AppUtils.unwrap(
            this.favoritesStore.execute(favorites)
        )
    }
}
