/*
 * Exposes chat operations as suspend functions and flows, each forwarding its arguments to one
 * injected callable property. Most methods unwrap that call's result with getOrThrow. loadHistory,
 * deleteMessage and updateFavorites return or drop the raw result instead. getChat and
 * observeMessages cast the returned value to a Flow. The class keeps no state of its own beyond
 * its constructor properties.
 */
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
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import app.chat2.ChatForceParams
import app.chat2.SendMessageParams
import app.chat2.UnsentMessageParams
import app.chat2.UpdatePhotoParams
import either.getOrThrow
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import app.usecase.DispatcherHolder

/**
 * Several parameters share a type: ChatTask three times, ChatBackgroundTask twice, ChatQuery
 * twice, MessageWorkScheduler four times, UnsentMessageTask three times, PreferencesDataSource
 * twice and ChatMessageTask twice. So the property a method names, not its type, decides which
 * implementation runs.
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
     * Each method runs exactly one task and passes its result through getOrThrow. The methods
     * without a declared return type drop the unwrapped value.
     */
    public suspend fun addChat(chat: Chat) {
        this.localChatSource(chat).getOrThrow()
    }

    public suspend fun refreshChats() {
        // The DispatcherHolder object itself is the argument, because the method takes no input of
        // its own.
        this.ioDispatcher(DispatcherHolder).getOrThrow()
    }

    public suspend fun updateChat(chat: Chat) {
        this.remoteChatSource(chat).getOrThrow()
    }

    public suspend fun fetchProfile(userId: String) {
        this.userSource(userId).getOrThrow()
    }

    /**
     * The unwrapped value is returned typed as Any?, so callers must cast it before use.
     */
    public suspend fun setCacheTtl(ttl: Long): Any? {
        return this.lastSeenStore(ttl).getOrThrow()
    }

    public suspend fun searchChats(query: String): Any? {
        // The raw query string is wrapped in ChatRemoveParams before searchIndex receives it.
        return this.searchIndex(ChatRemoveParams(query)).getOrThrow()
    }

    public suspend fun loadHistory(): Set<String> {
        // The Set<String> from blockedStore is returned as is, without getOrThrow unwrapping.
        return this.blockedStore()
    }

    public suspend fun deleteMessage(messageId: String) {
        // The result of presenceSource is neither unwrapped nor returned.
        this.presenceSource(messageId)
    }

    public suspend fun fetchMessages(chatId: String) {
        this.profileSource(chatId).getOrThrow()
    }

    /**
     * This overload and sendMessage(SendMessageParams) reach different properties: messageSource
     * here, contactSource there.
     */
    public suspend fun sendMessage(chatId: String) {
        this.messageSource(chatId).getOrThrow()
    }

    public suspend fun updateFavorites(favorites: Set<String>) {
        // Whatever favoritesStore returns is discarded without unwrapping.
        this.favoritesStore(favorites)
    }

    public fun getChat(chatId: String, force: Boolean): Flow<Chat?> {
        // chatId and force travel together in ChatForceParams. Only the raw Flow type is checked
        // at runtime, so any other returned value throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        return this.chatDao(ChatForceParams(chatId, force)) as Flow<Chat?>
    }

    public suspend fun sendMessage(params: SendMessageParams) {
        this.contactSource(params).getOrThrow()
    }

    public suspend fun addPhotoMessage(photoUri: Uri, messageId: String, chatId: String) {
        // UpdatePhotoParams takes messageId, chatId and then photoUri, which differs from this
        // method's parameter order.
        this.groupSource(UpdatePhotoParams(messageId, chatId, photoUri)).getOrThrow()
    }

    public suspend fun insertUnsentMessage(params: UnsentMessageParams) {
        this.draftStore(params).getOrThrow()
    }

    public fun observeMessages(chatId: String): Flow<List<ChatMessage>> {
        // The element type is not checked by this cast, so a mismatched element shows up only when
        // items are collected.
        @Suppress("UNCHECKED_CAST")
        return this.messageDao(chatId) as Flow<List<ChatMessage>>
    }
}
