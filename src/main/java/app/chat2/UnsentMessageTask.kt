/*
 * Works on unsent messages in local storage, picked by type. Type 0 stores a message, and type 1
 * runs a database callable for one chat id. Any other value fetches a record by chat id and
 * returns Unit when nothing is found. Both write branches wrap the DAO in a DatabaseCallable and
 * run it with CoroutinesRoom.execute on the DAO's database.
 */
package app.chat2

import androidx.room.CoroutinesRoom
import app.chat.dao.DatabaseCallable
import app.holder.UnsentMessagesRepository
import app.usecase.SuspendUseCase
import chat.model.LocalChatUnsentMessage

class UnsentMessageTask(
    private val chatUnsentMessagesRepository: UnsentMessagesRepository,
    private val type: Int
) : SuspendUseCase<Any?, Any>(5) {

    override suspend fun execute(params: Any?): Any = when (type) {
        0 -> {
            (params as UnsentMessageParams).let { message ->
                insertUnsentMessage(message)
            }
        }
        1 -> {
            (params as ChatIdParams).let { forceRefresh ->
                deleteUnsentMessages(forceRefresh)
            }
        }
        else -> {
            val chatId = (params as ChatRemoveParams).chatId
            chatUnsentMessagesRepository.localDataSource.getById(chatId) ?: Unit
        }
    }

    suspend fun insertUnsentMessage(message: UnsentMessageParams) {
        val unsentMessage = message.message
        // The stored entity is built from only the message's id and text.
        val entity = LocalChatUnsentMessage(unsentMessage.id, unsentMessage.text)
        // execute is called with inTransaction set to true, so the write runs inside a Room
        // transaction.
        val dao = chatUnsentMessagesRepository.localDataSource.dao
        // Callable index 2 inserts the given entity
        CoroutinesRoom.execute(dao.database, true, DatabaseCallable(2, dao, entity))
    }

    suspend fun deleteUnsentMessages(chatId: ChatIdParams) {
        val dao = chatUnsentMessagesRepository.localDataSource.dao
        // Callable index 3 works on the given chat id
        CoroutinesRoom.execute(dao.database, true, DatabaseCallable(3, dao, chatId.chatId))
    }
}
