package app.common

import app.auth.AuthRemoteSource
import app.chat.actions.ChatsFlowUseCase
import app.chat.actions.SendMessageAction
import app.chat.actions.SendPhotoMessageUseCase
import app.chat.actions.SyncProfilePhotosAction
import app.chat.repository.ChatRepository
import app.config.AppConfig
import app.flow3.Scheduler
import app.photo2.PhotoUrlBuilder
import app.sync.sender.MessageSender
import javax.inject.Provider
import profile.MyProfileManager
import userproperties.UserPropertiesManager

/**
 * Builds the use case chosen by [index] from three providers, read in the use case's constructor
 * order: 11 syncs profile photos, 12 the chat flow, 13 sends a photo message, 14 a text message.
 * A new use case is made on every get().
 */
class ComponentFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val index: Int,
) : dagger.internal.Factory<Any> {

    override fun get(): Any = when (index) {
        11 -> SyncProfilePhotosAction(first.get() as AppConfig, second.get() as MessageSender, third.get() as MyProfileManager)
        12 -> ChatsFlowUseCase(first.get() as ChatRepository, second.get() as PhotoUrlBuilder, third.get() as AuthRemoteSource)
        13 -> SendPhotoMessageUseCase(first.get() as ChatRepository, second.get() as UserPropertiesManager, third.get() as Scheduler)
        14 -> SendMessageAction(first.get() as ChatRepository, second.get() as UserPropertiesManager, third.get() as Scheduler)
        else -> throw IllegalArgumentException("No chat component $index")
    }
}
