package app.chats

import addcredits2.SwitchCollector

import kotlinx.coroutines.flow.Flow
import flow.FlowCollectStep

import flow.collect.TransformFlow

import app.photo2.PhotoUrlBuilder

import app.usecase.NoParams as UseCaseParams

import userproperties.UserPropertiesManager

import app.chat.repository.ChatRepository

import billing.FlowUseCase
import chats.ChatListProvider

class ChatStatsUseCase(
    val imageManager: PhotoUrlBuilder,
    val chatsManager: ChatRepository,
    val userPropertiesManager: UserPropertiesManager,
) : FlowUseCase<UseCaseParams, Any?>(), ChatListProvider {

    /** The chats' avatar URLs are built by the image manager. */
    override val photoUrls get() = imageManager

    /**
     * Each chat list the refreshed source emits is passed to ChatStatsCollector. The use case
     * then emits the chats as FlowMapper's chat-list kind makes them (avatar URLs, visible messages).
     */
    override fun createFlow(params: UseCaseParams): Flow<Any?> {
        val chats = chatsManager.settingsStore(true)
        val changes = SwitchCollector(chats, 3)
        val collector = ChatStatsCollector(this)
        val tracked = FlowCollectStep(changes, collector, 2)
        return TransformFlow(6, tracked, this)
    }
}
