package app.chats

import actions.SuspendAction

import app.chat.repository.ChatRepository

class ProfileLoader(val chatsManager: ChatRepository) : SuspendAction<String, Unit>(5) {
    /**
     * perform only delegates, so load can also be called without the action wrapper.
     */
    override suspend fun perform(params: String) {
        load(params)
    }

    suspend fun load(userId: String) {
        chatsManager.loadProfile(userId)
    }
}
