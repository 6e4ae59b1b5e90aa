/*
 * Sends a photo to a chat. The repository stores it under a new random id. A SentMessage activity
 * is then tracked and user properties are told that a message was sent. The new id is returned.
 */
package app.chat.actions

import activities.ActivityType
import app.chat.repository.ChatRepository
import app.usecase.SuspendUseCase
import app.flow3.Scheduler
import tracking.UserActivity
import userproperties.UserPropertiesManager
import java.util.UUID

class SendPhotoMessageUseCase(
    val chatsManager: ChatRepository,
    val userPropertiesManager: UserPropertiesManager,
    val userActivitiesManager: Scheduler
) : SuspendUseCase<ChatPhotoParams, String>() {
    override suspend fun execute(
        params: ChatPhotoParams,
    ): String {
        // A fresh UUID for each call, returned so the caller can refer to this message later.
        val messageId = UUID.randomUUID().toString()
        chatsManager
            .addPhotoMessage(
                params.photoUri, messageId, params.chatId
            )
        // Tracking and the property update run only after addPhotoMessage returns. If that call
        // throws, neither runs.
        userActivitiesManager.trackActivity(
            UserActivity(
                ActivityType.SentMessage,
            )
        )
        userPropertiesManager.onMessageSent()
        return messageId
    }
}
