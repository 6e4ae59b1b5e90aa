/*
 * Holds the chat id and text of a message to send; toString prints both under the label Params.
 */
package app.chat.actions

data class SendTextParams(
    val chatId: String,
    val text: String
) {
    override fun toString(): String = "Params(chatId=$chatId, text=$text)"
}
