/*
 * Data class wrapping one ChatMessage as MessageItem; toString labels it as Text rather than
 * TextItem.
 */
package chat.model2

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

internal data class TextItem(override val message: ChatMessage) : MessageItem() {

    override fun toString(): String = "Text(message=$message)"
}
