/*
 * Wraps the chat id that UnsentMessageTask looks up in its default branch.
 */
package app.chat2

data class ChatRemoveParams(
    val chatId: String
) {
    override fun toString(): String = "Params(chatId=$chatId)"
}
