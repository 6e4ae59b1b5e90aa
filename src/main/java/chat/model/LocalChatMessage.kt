/*
 * One chat message with out, hidden and read flags, a date, a type and a StateKind; error is
 * nullable.
 */
package chat.model

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.StateKind
import app.config.MessageType
import java.util.Date

data class LocalChatMessage(
    val id: String,
    val messageId: Long,
    val chatId: String,
    val out: Boolean,
    val hidden: Boolean,
    val read: Boolean,
    val date: Date,
    val type: MessageType,
    val state: StateKind,
    val error: String?,
    val text: String,
)
