package app.chat.type

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatType

/**
 * An unknown or unmatched value falls back to ChatType.Normal instead of throwing.
 */
object ChatTypeFinder {
    @JvmStatic
    fun find(data: String): ChatType {
        return ChatType.entries.firstOrNull { it.value == data }
            ?: ChatType.Normal
    }
}
