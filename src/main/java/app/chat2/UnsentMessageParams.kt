/*
 * Carries one unsent chat message to UnsentMessageTask's insert branch.
 */
package app.chat2

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatUnsentMessage

data class UnsentMessageParams(
    val message: ChatUnsentMessage
) {
    override fun toString(): String = "Params(message=$message)"
}
