/*
 * Holds an optional id, a chat id and text, printed under Params.
 */
package app.chat2

data class SendMessageParams(
    val id: String?,
    val chatId: String,
    val text: String
) {
    override fun toString() = "Params(id=$id, chatId=$chatId, text=$text)"
}
