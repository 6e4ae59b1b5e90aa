package app.chat.type

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.StateKind

/**
 * An unknown or unmatched value falls back to StateKind.Normal instead of throwing.
 */
object ChatTypeFinder {
    @JvmStatic
    fun find(data: String): StateKind {
        return StateKind.entries.firstOrNull { it.key == data }
            ?: StateKind.Normal
    }
}
