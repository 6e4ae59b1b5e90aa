/*
 * Loads a list once when the view model is created, maps each entry to a header or data row and
 * publishes the result in safetyState for the screen to observe.
 */
package app.talvivia

import android.content.Context
import app.flow.AnalyticsViewModel
import app.data.flow.OptionsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import app.search.model.Data2
import app.search.model.Header
import router.parcel.Router
import app.usecase.DispatcherHolder
import utils.unwrap as getOrThrow
import app.safety.DataItem
import app.safety.HeaderItem
import app.safety.ListItem
import app.events.EventListener

class TalviViaViewModel(
    router: Router,
    analytics: EventListener,
    val context: Context,
    private val getSafetyDataUseCase: OptionsProvider
) : AnalyticsViewModel(router, analytics) {

    val safetyState = MutableStateFlow<List<ListItem>>(emptyList())

    init {
        loadSafetyData(forceRefresh = false)
    }

    fun loadSafetyData(forceRefresh: Boolean) {
        launchScoped {
            val response = getSafetyDataUseCase(DispatcherHolder)
            // A failed response throws here, so the assignment below is skipped and safetyState
            // keeps its previous list.
            val safetyList = response.getOrThrow()

            val items = safetyList.map { item ->
                when (item) {
                    is Header -> HeaderItem(item)
                    is Data2 -> DataItem(item, isExpanded = false)
                }
            }
            safetyState.value = items
        }
    }
}
