/*
 * Immutable record of a name with an optional id and avatar id.
 */
package chat.model

data class Interlocutor(
    val id: Int?,
    val name: String,
    val avatarId: String?,
)
