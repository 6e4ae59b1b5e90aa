/*
 * Holds a chat id and text; toString labels them Params.
 */
package app.chat.actions

data class SendTextParams2(
    val chatId: String,
    val text: String
) {
    override fun toString(): String = "Params(chatId=$chatId, text=$text)"
}
