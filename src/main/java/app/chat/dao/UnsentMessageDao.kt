package app.chat.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import chat.model.LocalChatUnsentMessage

/**
 * The DAO of the chat_unsent_message table, one draft per chat (its id is the chat's id): the
 * insert and delete that DatabaseCallable runs go through these statements on this database.
 */
class UnsentMessageDao(@JvmField val database: RoomDatabase) {

    /** A new draft replaces the chat's stored one. */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<LocalChatUnsentMessage> =
        object : EntityInsertionAdapter<LocalChatUnsentMessage>(database) {
            override fun createQuery() = "INSERT OR REPLACE INTO `chat_unsent_message` (`id`,`text`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: LocalChatUnsentMessage) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.text)
            }
        }

    /** Deletes the draft of the chat whose id is bound at 1. */
    @JvmField
    val deleteStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM chat_unsent_message WHERE id = ?"
    }
}
