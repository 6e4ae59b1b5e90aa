/*
 * Holds the debug config list for the fragment and starts loading it as soon as the view model is
 * created.
 */
package debugconfig

import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.config2.ConfigRow as Config
import app.config3.ConfigEntriesProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import router.parcel.Router

internal class DebugConfigViewModel(
    router: Router,
    analytics: EventListener,
    val getConfigUseCase: ConfigEntriesProvider,
) : AnalyticsViewModel(router, analytics) {

    /**
     * This is internal so that ConfigCollector can write to it, while the fragment only sees the
     * read-only configState.
     */
    internal val _configState: MutableStateFlow<List<Config>> = MutableStateFlow(emptyList())
    val configState: StateFlow<List<Config>>
        get() = _configState.asStateFlow()

    init {
        // Starts loading at construction, so the state is an empty list until ConfigCollector
        // writes the result.
        loadConfig(false)
    }

    fun loadConfig(refresh: Boolean) {
        // Each call launches a new ConfigCollector in the view model's scope.
        launchScoped(block = ConfigCollector(this))
    }
}
