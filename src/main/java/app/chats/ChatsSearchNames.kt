package app.chats

/** The chats search names the chats list's row, chats source and favourite use case so. */
typealias ChatItem = app.chat.model.ChatItem
typealias GetChatsUseCase = ChatsUseCase
typealias SetChatFavouriteUseCase = ProfileLoader
