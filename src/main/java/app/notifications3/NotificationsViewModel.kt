package app.notifications3

import androidx.lifecycle.viewModelScope
import app.events.EventListener
import app.flow.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import router.parcel.Router
import screens.NotificationsScreensProvider
import user.UserModel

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
    val items = MutableStateFlow<List<UserModel>>(emptyList())


    abstract fun getUsers(): Flow<List<UserModel>>

    fun refresh(force: Boolean) {
        loadingState.value = true

        currentState.value = null

        // The older load is cancelled so only the newest getUsers() flow writes state.
        job?.cancel()

        job = getUsers().onEach({
            showUsers(it)
        }).onCompletion({
            finishLoading(it)
        }).launchIn(viewModelScope)
    }

    /** The list shows when it has users; the search panel invites to search when it has none. */
    private fun showUsers(users: List<UserModel>) {
        items.value = users
        isLoading.value = users.isEmpty()
        isRefreshing.value = users.isNotEmpty()
        loadingState.value = false
    }

    /** A failed load shows its error; a cancelled one (a newer refresh) shows none. */
    private fun finishLoading(error: Throwable?) {
        loadingState.value = false
        if (error != null && error !is kotlinx.coroutines.CancellationException) {
            currentState.value = error
        }
    }
}
