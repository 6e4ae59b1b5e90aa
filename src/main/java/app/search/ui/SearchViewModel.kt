/*
 * Runs a paged user search driven by the current filter, and exposes its results, loading,
 * refresh, empty and error state as flows for the screen. Each start cancels the previous search
 * job and then subscribes to the filter. Every filter emission clears the results and resets the
 * page to zero, and each page value loads that page's users, which ResultsUpdateLambda appends. A
 * search starts once at construction, and the screen-open event is logged both then and on each
 * resume.
 */
package app.search.ui

import ads.AdsInterstitialManager
import app.events.EventListener
import androidx.lifecycle.viewModelScope
import app.flow.BaseViewModel
import app.analytics.AnalyticsEvents
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import router.parcel.Router
import app.usecase.NoParams
import screens.SearchScreensProvider
import usecase.GetFilterUseCase
import usecase.GetUsersUseCase

class SearchViewModel(
    router: Router,
    analytics: EventListener,
    getUsersUseCase: GetUsersUseCase,
    getFilterUseCase: GetFilterUseCase,
    searchScreensProvider: SearchScreensProvider,
    adsInterstitialManager: AdsInterstitialManager
) : BaseViewModel(router) {

    var searchJob: Job? = null
    val analytics: EventListener
    val getUsersUseCase: GetUsersUseCase
    val getFilterUseCase: GetFilterUseCase
    val searchScreensProvider: SearchScreensProvider
    val adsInterstitialManager: AdsInterstitialManager
    /**
     * With no replay and one extra buffer slot, a single emission can wait while the collector is
     * still busy, without suspending the sender.
     */
    val searchRequests: MutableSharedFlow<Int> = MutableSharedFlow(extraBufferCapacity = 1)
    /**
     * The filter button's requests to show the filter dialog; one buffered slot, as above.
     */
    val showFilters: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    /**
     * Replays the last value, so a collector that subscribes late still learns whether the latest
     * page came back empty.
     */
    val emptyState: MutableSharedFlow<Boolean> = MutableSharedFlow(replay = 1)
    val refreshing: MutableSharedFlow<Boolean> = MutableSharedFlow(replay = 1)
    val results: MutableStateFlow<List<Any?>> = MutableStateFlow(emptyList())
    /**
     * Setting a new page cancels any load of the previous page and starts loading the new one.
     */
    val pageNumber: MutableStateFlow<Int> = MutableStateFlow(0)

    init {
        this.analytics = analytics
        this.getUsersUseCase = getUsersUseCase
        this.getFilterUseCase = getFilterUseCase
        this.searchScreensProvider = searchScreensProvider
        this.adsInterstitialManager = adsInterstitialManager
        startSearch(false)
        analytics.logEventWithParams(AnalyticsEvents.SEARCH_SCREEN_OPENED, null)
    }

    override fun onResume() {
        analytics.logEventWithParams(AnalyticsEvents.SEARCH_SCREEN_OPENED, null)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun startSearch(isNewSearch: Boolean) {
        loadingState.value = true
        currentState.value = null
        // Without this cancel, an older filter subscription would keep appending into the same
        // results.
        searchJob?.cancel()
        // Reloads the users whenever the filter or the page changes
        searchJob = getFilterUseCase(NoParams)
            .onEach {
                // This runs before filterNotNull, so even a null filter clears the list and the
                // page.
                results.value = emptyList()
                pageNumber.value = 0
            }
            .filterNotNull()
            .flatMapLatest { filter ->
                pageNumber
                    .flatMapLatest { page -> getUsersUseCase(filter, page) }
                    .onEach(ResultsUpdateLambda(this))
            }
            .catch { error ->
                currentState.value = error
                // Once an error is caught, the flow completes, so nothing loads again until
                // startSearch runs anew.
                loadingState.value = false
                refreshing.emit(false)
            }
            .launchIn(viewModelScope)
    }

    /** The filter was changed: the search starts over from the first page with the new filter. */
    fun resetFilters() {
        startSearch(true)
    }
}
