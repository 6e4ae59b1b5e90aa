/*
 * Holds a chat partner's id, name and avatar; id and avatar may be null.
 */
package app.chat.model

data class Interlocutor(val id: Int?, val name: String, val avatar: String?)
