/*
 * Turns a Chat into a ChatItem built on its newest message by date, or null when the chat has no
 * messages.
 */
package app.chat.model

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat

fun Chat.toChatItem(): ChatItem? {
    val message = messages.sortedBy { it.date }.lastOrNull() ?: return null
    val interlocutor = Interlocutor(interlocutor.id, interlocutor.name, interlocutor.avatarId)
    val unreadCount = messages.count { !it.out && !it.read }
    return ChatItem(id, interlocutor, message, favourite, unreadCount)
}
