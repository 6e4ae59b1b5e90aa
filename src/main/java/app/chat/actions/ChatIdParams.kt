/*
 * Holds a single chat id; toString prints it as Params(chatId=...).
 */
package app.chat.actions

data class ChatIdParams(
    val chatId: String
) {
    override fun toString(): String = "Params(chatId=$chatId)"
}
