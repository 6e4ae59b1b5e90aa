package app.dependencies

import app.chat.repository.ChatRepository
import app.di.ChatsRepository
import app.events.EventListener
import router.parcel.Router

/** What the chats screens take from the app's component (AppComponentImpl gives it). */
interface ChatsDependencies {
    fun router(): Router
    fun eventListener(): EventListener
    fun chatsRepository(): ChatsRepository
    fun chatRepository(): ChatRepository
}
