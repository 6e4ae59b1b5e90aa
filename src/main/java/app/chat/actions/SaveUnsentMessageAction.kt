/*
 * Turns a chat id and text into a ChatUnsentMessage and hands it to the repository's
 * insertUnsentMessage, wrapped in the app.chat2 UnsentMessageParams.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.chat2.UnsentMessageParams
import app.usecase.UseCase
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatUnsentMessage

class SaveUnsentMessageAction(
    private val chatsManager: ChatRepository
) : UseCase<SendTextParams2, Unit>() {

    override suspend fun execute(params: SendTextParams2) = saveUnsentMessage(params)

    suspend fun saveUnsentMessage(params: SendTextParams2) {
        // The message id is the chat id itself, not a newly generated id.
        val unsentMessage = ChatUnsentMessage(
            id = params.chatId,
            text = params.text
        )

        chatsManager.insertUnsentMessage(params = UnsentMessageParams(message = unsentMessage))
    }
}
