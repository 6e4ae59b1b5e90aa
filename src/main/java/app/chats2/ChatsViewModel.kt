package app.chats2

import androidx.lifecycle.viewModelScope
import app.chats.ChatItem
import app.chats.ChatsScreensProvider
import app.chats.GetChatsUseCase
import app.chats.SetChatFavouriteUseCase
import app.usecase.NoParams
import app.events.EventListener
import app.flow.AnalyticsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import router.parcel.Router
import router.parcel.NavigationRequest
import app.analytics.AnalyticsEvents
import app.core.CursorMapper
import utils.handleResult

/**
 * Error state is kept in currentState, and chats holds the chats whose names hold the query.
 */
class ChatsViewModel(
    router: Router,
    analytics: EventListener,
    private val getChatsUseCase: GetChatsUseCase,
    private val chatsScreensProvider: ChatsScreensProvider,
    private val setChatFavouriteUseCase: SetChatFavouriteUseCase,
) : AnalyticsViewModel(router, analytics) {

    val chats = MutableStateFlow<List<ChatItem>>(emptyList())
    val selectedChat = MutableStateFlow<ChatItem?>(null)

    /** The typed query (TextFieldWatcher sets it, trimmed); empty keeps every chat. */
    val query = MutableStateFlow("")

    fun loadChats(refresh: Boolean) {
        loadingState.value = true
        // Clears the previous error before a new load starts.
        currentState.value = null
        // query always holds a value, so combine emits as soon as the first non-null list
        // arrives, and again whenever the query changes.
        getChatsUseCase(NoParams)
            .filterNotNull()
            // keep the chats whose interlocutor's name holds the query
            .combine(query.asStateFlow()) { chats, query ->
                chats.filter { it.interlocutor.name.contains(query, ignoreCase = true) }
            }.onEach {
                chats.value = it
            }.catch {
                // After an error the collection ends; a new loadChats call is needed to collect
                // again.
                currentState.value = it
            }.launchIn(scope = viewModelScope)
    }

    init {
        loadChats(false)
    }

    /** The screen's back button: the same as the system's back. */
    fun navigateBack(isSystem: Boolean) = onBackPressed(isSystem)

    fun clearSelectedChat() {
        selectedChat.value = null
    }

    /** As in the chats list: logs the click and opens the chat. */
    fun openChat(item: ChatItem) {
        analytics.logEventWithParams(AnalyticsEvents.CHAT_SCREEN_CHAT_CLICKED, null)
        router.navigate(NavigationRequest(clearContainer = false, creator = CursorMapper(item.id, "chats", null)))
    }

    /** As in the chats list: logs the mark and sets the favourite; a failure shows as the error. */
    fun toggleFavourite(item: ChatItem) {
        analytics.logEventWithParams(AnalyticsEvents.CHAT_FAVORITES_MARKED, null)
        launchScoped { handleResult(setChatFavouriteUseCase(item.id)) }
    }
}
