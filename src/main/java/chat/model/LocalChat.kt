/*
 * A chat keyed by string id, with its interlocutor and a favourite flag.
 */
package chat.model

data class LocalChat(
    val id: String,
    val interlocutor: Interlocutor,
    val favourite: Boolean,
)
