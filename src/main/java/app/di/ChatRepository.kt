/*
 * Pairs a local and a remote chat source; syncChat copies a chat's status from remote into local.
 */
package app.di

public class ChatRepository(
    @JvmField public val local: ChatSource,
    @JvmField public val remote: ChatSource
) {

    public suspend fun syncChat(jid: String) {
        // The remote call runs first; if it throws, the local status is not written.
        val status: Boolean = remote.updateChatStatus(jid, false)
        local.updateChatStatus(jid, status)
    }
}
