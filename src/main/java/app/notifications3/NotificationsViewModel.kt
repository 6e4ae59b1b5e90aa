package app.notifications3

import androidx.lifecycle.viewModelScope
import app.events.EventListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import router.parcel.Router

abstract class NotificationsViewModel(
    router: Router,
    val analytics: EventListener,
    val screensProvider: NotificationsScreensProvider
) : BaseViewModel(router) {

    var job: Job? = null

    /**
     * One extra buffer slot lets tryEmit succeed while a collector is busy. There is no replay, so
     * events sent with no collector are lost.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val isLoading = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)
    val items = MutableStateFlow<List<Any>>(emptyList())


    abstract fun users(): Flow<Any>

    fun refresh(force: Boolean) {
        progressState.value = true

        errorState.value = null

        // The older load is cancelled so only the newest users() flow writes state.
        job?.cancel()

        job = users().onEach({
            returnPalette(it)
        }).onCompletion({
            receive(it)
        }).launchIn(viewModelScope)
    }

}
