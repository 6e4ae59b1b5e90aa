package chats

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A shared statement of the chat messages DAO, chosen by kind: kind 1 deletes the message whose
 * local id is bound at 1 (the local side of deleting a message). The DAO also builds one of kind 2
 * that nothing runs, so its query is never asked for.
 */
class ExtraStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (kind) {
        1 -> "DELETE FROM chat_messages WHERE id = ?"
        else -> throw IllegalArgumentException("No chat messages statement of kind $kind")
    }
}
