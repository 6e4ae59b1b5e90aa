/*
 * Holds the chats list and the favourites switch, and combines them into uiState for the fragment.
 * Loading starts in init and again on each loadChats call. Each call cancels the earlier load job,
 * so only the latest request keeps delivering results through ChatsLoadingCollector and
 * ChatsLoadingHandler. The screen-opened event is logged both at creation and on every onResume.
 */
package chats

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.chats.ChatsUseCase
import app.chats.ProfileLoader
import app.flow.BaseViewModel
import app.chats.ChatsScreensProvider
import app.home.tasks.IndexedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import app.chat.model.ChatItem
import flow.collect.TransformFlow
import app.usecase.DispatcherHolder
import router.parcel.Router

class ChatsViewModel(
    router: Router,
    val analytics: EventListener,
    private val getChatsUseCase: ChatsUseCase,
    val chatsScreensProvider: ChatsScreensProvider,
    val setChatFavouriteUseCase: ProfileLoader
) : BaseViewModel(router) {
    private var loadJob: Job? = null
    val chatsState = MutableStateFlow<List<ChatItem>>(emptyList())
    /**
     * The one-slot buffer lets the click callback's tryEmit succeed without suspending while a
     * collector is still busy.
     */
    val chatEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Whether only favourite chats are listed (the screen's switch). */
    val switchState = MutableStateFlow(false)
    val uiState = combine(
        chatsState,
        switchState,
        ChatsStateCombiner()
    )

    init {
        loadChats(false)
        analytics.logEventWithParams(AnalyticsEvents.CHAT_SCREEN_OPENED, null)
    }

    override fun onResume() {
        analytics.logEventWithParams(AnalyticsEvents.CHAT_SCREEN_OPENED, null)
    }

    fun loadChats(isRefresh: Boolean) {
        loadingState.value = true
        // Loading is flagged and the current state cleared before the new job starts, so observers
        // see the load begin before any result arrives.
        currentState.value = null
        loadJob?.cancel(null)
        val chats = IndexedFlow(getChatsUseCase(DispatcherHolder), 19)
        val loadingFlow = chats.onEach(ChatsLoadingCollector(this))
        val handler = ChatsLoadingHandler(this)
        loadJob = TransformFlow(4, loadingFlow, handler).launchIn(viewModelScope)
    }
}
