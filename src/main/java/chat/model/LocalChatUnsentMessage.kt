/*
 * Holds an id and the text of a message.
 */
package chat.model

data class LocalChatUnsentMessage(
    val id: String,
    val text: String,
)
