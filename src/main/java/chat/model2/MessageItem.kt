/*
 * Sealed base whose subclasses each supply the ChatMessage required by ChatItem's message.
 */
package chat.model2

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

internal sealed class MessageItem : ChatItem {

    abstract override val message: ChatMessage
}
