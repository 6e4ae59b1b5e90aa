package app.filter2

import app.common.session.LookingForLoader
import app.common.session.LookingForSaver
import app.config.Gender
import app.filter.Size
import app.filter.UserFilter
import app.flow.BaseViewModel
import app.flow.launchSafely
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import router.parcel.Router
import app.usecase.DispatcherHolder
import either.getOrThrow

class FilterViewModel(
    router: Router,
    val getFilterUseCase: LookingForLoader,
    val setFilterUseCase: LookingForSaver,
) : BaseViewModel(router) {

    var currentFilter: UserFilter? = null

    /**
     * replay = 1 keeps the last loaded filter, or null, for collectors that subscribe later.
     */
    val filterFlow = MutableSharedFlow<UserFilter?>(replay = 1)

    /**
     * One buffered slot, and a newer request replaces an unread older one, so emit never suspends.
     */
    val filterRequests = MutableSharedFlow<UserFilter>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** One buffered slot, so a click closes the screen without waiting for the collector. */
    val closeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        loadFilter(false)
    }

    fun loadFilter(force: Boolean) {
        launchSafely {
            val filter = getFilterUseCase(DispatcherHolder).getOrThrow()
            // currentFilter is set before the emit, so collectors already see it updated.
            currentFilter = filter
            filterFlow.emit(filter)
        }
    }

    /**
     * Saves the filter given as its parts (genders, the age range as [min, max] and the online
     * flag), then publishes it as the current filter.
     */
    suspend fun applyFilters(genders: List<*>, age: List<*>, online: Boolean) {
        val filter = UserFilter(genders.filterIsInstance<Gender>(), Size(age[0] as Int, age[1] as Int), online)
        setFilterUseCase(filter).getOrThrow()
        currentFilter = filter
        filterFlow.emit(filter)
    }
}
