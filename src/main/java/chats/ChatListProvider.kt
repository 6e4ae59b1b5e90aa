package chats

import app.photo2.PhotoUrlBuilder

/** The chats source as FlowMapper's chat-list kind reads it: the builder of avatar URLs. */
interface ChatListProvider {
    val photoUrls: PhotoUrlBuilder
}
