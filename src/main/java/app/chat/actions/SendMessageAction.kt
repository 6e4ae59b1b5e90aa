/*
 * Sends a text message through the repository under a new random id. It then records a SentMessage
 * activity and notifies the user properties manager, and returns the id to the caller.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.flow3.Scheduler
import app.chat2.SendMessageParams
import app.usecase.UseCase
import activities.ActivityType
import tracking.UserActivity
import userproperties.UserPropertiesManager
import java.util.UUID

class SendMessageAction(
    private val chatsManager: ChatRepository,
    private val userPropertiesManager: UserPropertiesManager,
    private val userActivitiesManager: Scheduler
) : UseCase<SendTextParams, String>() {

    override suspend fun execute(params: SendTextParams): String = sendMessage(params)

    suspend fun sendMessage(params: SendTextParams): String {
        // A fresh UUID on every call, so two sends of the same text get different ids.
        val messageId = UUID.randomUUID().toString()
        chatsManager.sendMessage(
            params = SendMessageParams(
                id = messageId,
                chatId = params.chatId,
                text = params.text
            )
        )
        // Tracking runs only after sendMessage returns; if sending throws, neither the activity
        // nor onMessageSent is recorded.
        userActivitiesManager.trackActivity(UserActivity(ActivityType.SentMessage))
        userPropertiesManager.onMessageSent()
        return messageId
    }
}
