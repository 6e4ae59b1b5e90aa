/*
 * Groups one LocalChat with its list of LocalChatMessage entries.
 */
package chat.model

data class LocalChatWithMessages(
    val chat: LocalChat,
    val messages: List<LocalChatMessage>
)
