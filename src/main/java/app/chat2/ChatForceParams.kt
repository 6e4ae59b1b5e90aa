/*
 * Pairs a chat id with a flag that makes ChatQuery observe the chat remotely instead of locally.
 */
package app.chat2

data class ChatForceParams(
    val chatId: String,
    val force: Boolean
) {
    override fun toString(): String = "Params(chatId=$chatId, force=$force)"
}
