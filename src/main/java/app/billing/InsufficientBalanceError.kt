/*
 * Carries a failed ChatMessage as a Result error with a fixed message, and its toString shows only
 * that message.
 */
package app.billing

import app.error.Result
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

data class InsufficientBalanceError(val data: ChatMessage) :
    Result(error = "InsuficientBalance") {

    override val message: String = "InsuficientBalance"

    override fun toString(): String = "InsufficientBalance(data=$data)"
}
