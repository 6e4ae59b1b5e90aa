/*
 * Sends the chat's id to the favourite use case and passes its result to handleResult.
 */
package chats

import app.chat.model.ChatItem
import utils.handleResult

suspend fun ChatsViewModel.toggleFavourite(item: ChatItem) {
    handleResult(setChatFavouriteUseCase(item.id))
}
