package chatlist

import app.chat.repository.ChatRepository

/**
 * The chats waiting for the user's answer: the ids of the chats that stay locked until the user
 * can write in them (kept on the device).
 */
suspend fun ChatRepository.loadChats(): Set<String> = loadHistory()
