package app.chats

/** The chats search names the chats list's row and favourite use case so. */
typealias ChatItem = app.chat.model.ChatItem
typealias SetChatFavouriteUseCase = ProfileLoader
