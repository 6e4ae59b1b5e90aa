/*
 * Inserts LocalChatMessage rows into chat_messages for Room, binding each field to the eleven
 * placeholders in column order.
 */
package app.chat.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import chat.model.LocalChatMessage

internal class ChatMessageInsertAdapter(
    private val converters: ChatDatabase,
    database: RoomDatabase,
) : EntityInsertionAdapter<LocalChatMessage>(database) {

    /**
     * OR IGNORE skips a row that would break a unique or key constraint without raising an error,
     * so saving an existing message leaves the stored row as it is.
     */
    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `chat_messages` (`id`,`message_id`,`chat_id`,`out`,`hidden`,`read`,`date`,`type`,`state`,`error`,`text`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, value: LocalChatMessage) {
        statement.bindString(1, value.id)
        statement.bindLong(2, value.messageId)
        statement.bindString(3, value.chatId)
        // Booleans are stored as 0 or 1; for example, read = true binds 1.
        val outFlag: Int = if (value.out) 1 else 0
        statement.bindLong(4, outFlag.toLong())
        val hiddenFlag: Int = if (value.hidden) 1 else 0
        statement.bindLong(5, hiddenFlag.toLong())
        val readFlag: Int = if (value.read) 1 else 0
        statement.bindLong(6, readFlag.toLong())
        // The date is stored as its millisecond time, and type and state as their key strings.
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
    }
}
