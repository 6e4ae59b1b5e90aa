package app.chats

import app.usecase.UseCase

import app.chat.repository.ChatRepository

class ProfileLoader(val chatsManager: ChatRepository) : UseCase<String, Unit>(5) {
    /**
     * execute only delegates, so load can also be called without the action wrapper.
     */
    override suspend fun execute(params: String) {
        load(params)
    }

    suspend fun load(userId: String) {
        chatsManager.sendMessage(chatId = userId)
    }
}
