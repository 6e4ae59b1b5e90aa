package chat.model

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat

/**
 * Maps the stored chat and its messages back to the API entity: the reverse of Chat.toSummary and
 * the messages' toRecord. Messages keep their stored order.
 */
fun LocalChatWithMessages.toChat(): Chat = Chat(
    id = chat.id,
    interlocutor = chat.interlocutor.run { Chat.Interlocutor(id, name, avatarId) },
    favourite = chat.favourite,
    messages = messages.map { it.toChatMessage() },
)
