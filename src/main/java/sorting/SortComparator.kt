package sorting

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

/**
 * The chats list's orders. Kind 8 orders a chat's messages newest first, so its first message is
 * the latest (the row shows the first); kind 7 orders chats by that message, newest first, and a
 * chat without messages last.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        6 -> (a as String).compareTo(b as String)
        7 -> compareValues((b as Chat).messages.firstOrNull()?.date, (a as Chat).messages.firstOrNull()?.date)
        else -> (b as ChatMessage).date.compareTo((a as ChatMessage).date)
    }
}
