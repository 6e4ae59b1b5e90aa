/*
 * Builds the chats list's view model by hand. The router and event listener come from the app
 * component, and both repositories are wrapped in new use cases on every create.
 */
package chats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chats.ChatsScreensProvider
import app.chats.ChatsUseCase
import app.chats.ProfileLoader
import di.AppComponentImpl

/** Makes the chats list's view model from the app's component. */
class ChatsViewModelFactory(private val component: AppComponentImpl) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class fails here with IllegalArgumentException, before the unchecked cast
        // below is reached.
        require(modelClass == ChatsViewModel::class.java) { "Unknown view model: " + modelClass.name }
        return ChatsViewModel(
            component.router(),
            component.eventListener(),
            ChatsUseCase(component.chatsRepository()),
            ChatsScreensProvider(),
            ProfileLoader(component.chatRepository()),
        ) as T
    }
}
