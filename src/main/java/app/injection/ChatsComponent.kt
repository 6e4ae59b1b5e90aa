/*
 * Supplies the view model factory for the chats search. The factory's create builds a
 * ChatsViewModel from the dependencies, wrapping the chats repository in two use case layers.
 */
package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chats.ChatsScreensProvider
import app.chats.ChatsUseCase
import app.chats.GetChatsUseCase
import app.chats.ProfileLoader
import app.chats2.ChatsViewModel
import app.dependencies.ChatsDependencies

/** The chats search's graph over the app's dependencies: its view model factory. */
class ChatsComponent private constructor(private val dependencies: ChatsDependencies) {

    fun viewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only ChatsViewModel can be made. Asking for any other class throws
            // IllegalArgumentException with that class's name.
            require(modelClass == ChatsViewModel::class.java) { "Unknown view model: " + modelClass.name }
            return ChatsViewModel(
                dependencies.router(),
                dependencies.eventListener(),
                GetChatsUseCase(ChatsUseCase(dependencies.chatsRepository())),
                ChatsScreensProvider(),
                ProfileLoader(dependencies.chatRepository()),
            ) as T
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the way a component is made.
         */
        fun create(dependencies: ChatsDependencies): ChatsComponent = ChatsComponent(dependencies)
    }
}
