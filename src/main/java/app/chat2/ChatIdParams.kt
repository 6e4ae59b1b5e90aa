/*
 * Wraps the chat id that UnsentMessageTask type 1 passes to its database callable.
 */
package app.chat2

data class ChatIdParams(
    val chatId: String
) {
    override fun toString(): String = "Params(chatId=$chatId)"
}
