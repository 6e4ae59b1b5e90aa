/*
 * Carries the chat id that LoadChatMessagesAction passes to the repository search.
 */
package app.chat.actions

data class Params(val chatId: String)
