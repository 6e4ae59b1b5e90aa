package chats

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.chats.ChatsUseCase
import app.chats.ProfileLoader
import app.flow.BaseViewModel
import app.screens.ChatsScreensProvider
import flows.MappedFlow
import handlers.ChatsLoadingHandler
import ke.Z_2
import ke.y_2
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
    private val chatsScreensProvider: ChatsScreensProvider,
    val setChatFavouriteUseCase: ProfileLoader
) : BaseViewModel(router) {
    private var loadJob: Job? = null
    val chatsState = MutableStateFlow<List<ChatItem>>(emptyList())
    /**
     * One extra buffer slot lets tryEmit from a click succeed while the collector is still busy.
     */
    val chatEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val progressState = MutableStateFlow(false)
    val uiState = Z_2(
        chatsState,
        progressState,
        ChatsStateCombiner(3, null),
        0
    )

    init {
        // Runs once per ViewModel, so the chats load when it is created, not on each view
        // creation.
        loadChats(false)
        analytics.logEvent(AnalyticsEvents.CHAT_SCREEN_OPENED, null)
    }

    /**
     * Each resume logs the open event again but does not reload.
     */
    override fun onResume() {
        analytics.logEvent(AnalyticsEvents.CHAT_SCREEN_OPENED, null)
    }

    fun loadChats(isRefresh: Boolean) {
        loadingState.value = true
        errorState.value = null
        // Cancelling the previous load keeps requests from overlapping, so only the newest one
        // updates the state.
        loadJob?.cancel(null)
        val chats = MappedFlow(getChatsUseCase(DispatcherHolder), 19)
        val loadingFlow = y_2(chats, ChatsLoadingCollector(this, null), 2)
        val handler = ChatsLoadingHandler(this, null, 9)
        loadJob = TransformFlow(4, loadingFlow, handler).launchIn(viewModelScope)
    }
}
