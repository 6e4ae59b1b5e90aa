/*
 * Writes a LocalChatMessage over the chat_messages row with the same id, binding the first eleven
 * values exactly as the insert adapter does, plus one key slot.
 */
package app.chat.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import chat.model.LocalChatMessage

internal class ChatMessageUpdateAdapter(
    private val converters: ChatDatabase,
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<LocalChatMessage>(database) {

    override fun createQuery(): String {
        // OR ABORT stops the statement with an exception on a constraint violation instead of
        // ignoring it; an id that matches no row changes nothing, and update then returns 0.
        return "UPDATE OR ABORT `chat_messages` SET `id` = ?,`message_id` = ?,`chat_id` = ?,`out` = ?,`hidden` = ?,`read` = ?,`date` = ?,`type` = ?,`state` = ?,`error` = ?,`text` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, value: LocalChatMessage) {
        statement.bindString(1, value.id)
        statement.bindLong(2, value.messageId)
        statement.bindString(3, value.chatId)
        val outFlag: Int = if (value.out) 1 else 0
        statement.bindLong(4, outFlag.toLong())
        val hiddenFlag: Int = if (value.hidden) 1 else 0
        statement.bindLong(5, hiddenFlag.toLong())
        val readFlag: Int = if (value.read) 1 else 0
        statement.bindLong(6, readFlag.toLong())
        statement.bindLong(7, value.date.time)
        statement.bindString(8, value.type.key)
        statement.bindString(9, value.state.key)
        val error: String? = value.error
        if (error == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, error)
        }
        statement.bindString(11, value.text)
        // Slot 12 is the WHERE key and takes the same id as slot 1, so an update never changes a
        // row's id; it only rewrites the other columns of that row.
        statement.bindString(12, value.id)
    }

    /** Writes the message over the row with its id; returns how many rows changed. */
    fun update(value: LocalChatMessage): Int = handle(value)
}
