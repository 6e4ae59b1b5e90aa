/*
 * Serves the chat repository from the remote messages API: action calls post a persisted message's
 * chat and id under readId, retryId or deleteId, while markRead posts new content and returns the
 * server's copy. Every reply goes through checkActionResult, which turns failure into an
 * exception; the other operations throw UnsupportedOperationException.
 */
package app.chat

import android.content.Context
import android.net.Uri
import app.billing.InsufficientBalanceError
import app.chat.data2.ChatRepository
import app.config.MessageType
import app.error.UnexpectedError
import app.image.ImageToBase64Task
import network.BaseResponse
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote.toChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class RemoteMessageDataSource constructor(
    private val context: Context,
    private val service: MessagesApi
) : ChatRepository {

    /**
     * Failure with the insufficient-balance key becomes InsufficientBalanceError holding the
     * message, which must then be non-null; any other failure becomes UnexpectedError carrying the
     * server's error text.
     */
    private fun checkActionResult(result: BaseResponse, chat: ChatMessage?) {
        if (result.isSuccess().not()) {
            throw when (result.errorText) {
                // Error key exactly as the server spells it
                "InsuficientBalance" -> InsufficientBalanceError(data = checkNotNull(chat))
                else -> UnexpectedError(messageResId = null, message = result.errorText)
            }
        }
    }

    override suspend fun loadChatsByName(name: String): Any {
        throw UnsupportedOperationException()
    }

    override suspend fun sendMessage(c: ChatMessage) {
        // Unpersisted messages are skipped without a request or error.
        if (!c.isPersisted) {
            return
        }

        val params = mapOf(
            "interlocutorId" to c.chatId,
            "readId" to c.messageId
        )

        val response = service.sendMessageAction(params)
        checkActionResult(response, c)
    }

    override suspend fun deleteMessage(id: Long): Any {
        throw UnsupportedOperationException()
    }

    override suspend fun editMessage(c: ChatMessage) {
        if (!c.isPersisted) {
            return
        }

        // Same action endpoint as sendMessage; only the id key differs.
        val params = mapOf(
            "interlocutorId" to c.chatId,
            "retryId" to c.messageId
        )

        val response = service.sendMessageAction(params)
        checkActionResult(response, c)
    }

    override suspend fun lastMessageTime(): Long? {
        throw UnsupportedOperationException()
    }

    override suspend fun markRead(c: ChatMessage): ChatMessage {
        val interlocutorId: String = c.chatId
        // Photo text is parsed as a URI and run through ImageToBase64Task on the IO dispatcher;
        // that result is sent instead of the raw text.
        val text = if (c.type == MessageType.Photo) {
            withContext(Dispatchers.IO) {
                ImageToBase64Task(context = context, uri = Uri.parse(c.text))()
            }
        } else {
            c.text
        }

        val params = mapOf(
            "interlocutorId" to interlocutorId,
            "text" to text,
            "type" to c.type.index
        )

        val response = service.sendNewMessages(params)
        // Newest reply message by sendDate, given the local id; null if the reply holds none.
        val message = response.messages.maxByOrNull { it.sendDate }?.let {
            it.toChatMessage(interlocutorId).copy(id = c.id)
        }

        // Checked before the null check so a failed reply raises its own error rather than
        // IllegalStateException.
        checkActionResult(response, message ?: c)
        return checkNotNull(message)
    }

    override suspend fun retryMessage(c: ChatMessage) {
        if (!c.isPersisted) {
            return
        }

        // Here the id goes under deleteId.
        val params = mapOf(
            "interlocutorId" to c.chatId,
            "deleteId" to c.messageId
        )

        val response = service.sendMessageAction(params)
        checkActionResult(response, c)
    }

    override fun observeChat(chatId: String): Flow<List<ChatMessage>> = throw UnsupportedOperationException()

    override suspend fun syncMessage(message: ChatMessage): Any = throw UnsupportedOperationException()
}
