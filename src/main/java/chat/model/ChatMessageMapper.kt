package chat.model

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.StateKind

/**
 * Maps to the API entity. Error text carries over only for the Error state; other states drop it.
 */
fun LocalChatMessage.toChatMessage(): ChatMessage {
    val state = when(state) {
        StateKind.Normal -> ChatMessage.State.Normal
        StateKind.Progress -> ChatMessage.State.Progress
        // The second Error argument is always null here.
        StateKind.Error -> ChatMessage.State.Error(error, null)
    }

    return ChatMessage(
        id = id,
        messageId = messageId,
        chatId = chatId,
        date = date,
        out = out,
        hidden = hidden,
        read = read,
        type = type,
        state = state,
        text = text,
    )
}
