/*
 * One callable class stands in for every listener on the chats screen and picks its action from
 * the index given at construction, so ChatsFragment and ChatsSupplier create one instance per use.
 * Indices 0 to 3 ignore their argument. Index 4 and every other value cast it to ChatItem, so they
 * must only be wired where a chat item is passed.
 */
package chats

import app.analytics.AnalyticsEvents
import app.core.CursorMapper
import app.chat.model.ChatItem
import router.parcel.NavigationRequest

class ChatsCallbacks(private val index: Int, private val fragment: ChatsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            // Index 0 backs the error view's action and reloads the chats with the refresh flag
            // set to true.
            0 -> fragment.viewModel.loadChats(true)
            1 -> {
                val viewModel = fragment.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.CHAT_SEARCH_CLICKED, null)
                val screen = viewModel.chatsScreensProvider.chatsSearch()
                viewModel.router.navigate(screen)
            }
            2 -> {
                val viewModel = fragment.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.CHAT_START_CHATTING_CLICKED, null)
                // This only emits the event; ChatEventsCollector in the fragment decides what
                // happens next.
                viewModel.chatEvents.tryEmit(Unit)
            }
            3 -> fragment.chatsAdapter.value.unregisterAdapterDataObserver(fragment.chatsObserver.value)
            4 -> {
                val item = value as ChatItem
                val viewModel = fragment.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.CHAT_SCREEN_CHAT_CLICKED, null)
                val screen = NavigationRequest(clearContainer = false, creator = CursorMapper(item.id, "chats", null))
                viewModel.router.navigate(screen)
            }
            else -> {
                val item = value as ChatItem
                val viewModel = fragment.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.CHAT_FAVORITES_MARKED, null)
                // Every index other than 0 to 4 lands here, including negative ones. The toggle
                // runs inside launchScoped, so the click returns at once.
                viewModel.launchScoped { viewModel.toggleFavourite(item) }
            }
        }
    }
}
