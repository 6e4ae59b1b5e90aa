/*
 * Data class wrapping one ChatMessage as MessageContent; toString labels it as Photo rather than
 * PhotoContent.
 */
package chat.model2

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

internal data class PhotoContent(override val message: ChatMessage) : MessageContent() {

    override fun toString(): String = "Photo(message=$message)"
}
