/*
 * Data class wrapping one ChatMessage as MessageContent; toString labels it as Text rather than
 * TextContent.
 */
package chat.model2

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

internal data class TextContent(override val message: ChatMessage) : MessageContent() {

    override fun toString(): String = "Text(message=$message)"
}
