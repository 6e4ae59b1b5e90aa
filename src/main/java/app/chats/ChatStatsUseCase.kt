package app.chats

import addcredits2.SwitchCollector

import flow.DataFlow
import flow.FlowCollectStep

import flow.collect.TransformFlow

import app.photo2.PhotoUrlBuilder

import params.UseCaseParams

import userproperties.UserPropertiesManager

import app.chat.repository.ChatRepository

import usecase.FlowUseCase
import chats.ChatListProvider

class ChatStatsUseCase(
    val imageManager: PhotoUrlBuilder,
    val chatsManager: ChatRepository,
    val userPropertiesManager: UserPropertiesManager,
) : FlowUseCase<UseCaseParams, Unit>(), ChatListProvider {

    /** The chats' avatar URLs are built by the image manager. */
    override val photoUrls get() = imageManager

    /**
     * Each chat list the refreshed source emits is passed to ChatStatsCollector. The use case
     * emits only Unit, so its value is that the trackers get added.
     */
    override fun execute(params: UseCaseParams): DataFlow<Unit> {
        val chats = chatsManager.chatsSource.refreshChats(true)
        val changes = SwitchCollector(chats, 3)
        val collector = ChatStatsCollector(this)
        val tracked = FlowCollectStep(changes, collector, 2)
        return TransformFlow(6, tracked, this)
    }
}
