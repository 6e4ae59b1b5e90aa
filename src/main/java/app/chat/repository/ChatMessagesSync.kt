package app.chat.repository

import app.usecase.DispatcherHolder
import either.getOrThrow

/**
 * Brings the stored chats and messages up to date: the task the wiring gives as userCache (its
 * kind 1) fetches from the server what is newer than the latest stored message. No caller input
 * reaches it, as with refreshChats.
 */
public suspend fun ChatRepository.ensureMessagesCount() {
    this.userCache(DispatcherHolder).getOrThrow()
}
