/*
 * Data class wrapping one ChatMessage as MessageItem; toString labels it as Photo rather than
 * PhotoItem.
 */
package chat.model2

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

internal data class PhotoItem(override val message: ChatMessage) : MessageItem() {

    override fun toString(): String = "Photo(message=$message)"
}
