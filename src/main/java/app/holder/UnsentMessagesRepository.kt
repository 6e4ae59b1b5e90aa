package app.holder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.chat.dao.DatabaseCallable
import app.chat.dao.UnsentMessageDao
import chat.model.LocalChatUnsentMessage
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatUnsentMessage

/** The chat drafts: one unsent text per chat, kept on the device. */
class UnsentMessagesRepository(
    @JvmField val localDataSource: UnsentMessageDaoImpl
)

/** The device side of the drafts, over the chat_unsent_message DAO. */
class UnsentMessageDaoImpl(
    @JvmField val dao: UnsentMessageDao
) {

    /** The draft of the chat with this id, null when it has none. */
    suspend fun getById(chatId: String): ChatUnsentMessage? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM chat_unsent_message WHERE id = ?", 1)
        query.bindString(1, chatId)
        // Callable index 4 reads the first row of the query.
        val local = CoroutinesRoom.execute(
            dao.database,
            false,
            android.os.CancellationSignal(),
            DatabaseCallable(4, dao, query)
        ) as LocalChatUnsentMessage?
        return local?.let { ChatUnsentMessage(it.id, it.text) }
    }
}
