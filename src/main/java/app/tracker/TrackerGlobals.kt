/*
 * Process-wide tracker state: lateinit install and purchase managers that must be set before use,
 * an optional config and alive manager, an analytics event holder, and a check for organic install
 * sources.
 */
package app.tracker

import app.purchase.PurchaseManager
import app.tracker.alive.AliveManager
import app.tracker2.InstallTracker
import app.util.parseQueryParams
import kotlinx.coroutines.flow.MutableStateFlow
import tracker.AnalyticsRepository

internal object TrackerGlobals {
    lateinit var installManager: InstallTracker
    lateinit var purchaseManager: PurchaseManager
    var sdkConfig: SdkConfig? = null
    var aliveManager: AliveManager? = null
    var initialized = false
    val flowHolder = AnalyticsRepository()

    /** Whether installManager has been set. */
    val isInstallManagerSet: Boolean get() = ::installManager.isInitialized

    /**
     * Seeded when the object is first loaded; if installManager is not set by then, it starts as
     * null.
     */
    val installDataFlow: MutableStateFlow<TrackerData?> =
        MutableStateFlow(if (::installManager.isInitialized) installManager.state.copy() else null)

    fun isOrganicSource(source: String?): Boolean {

        if (source.isNullOrEmpty()) return true

        val sourceParams = source.parseQueryParams()
        val utmSource = sourceParams["utm_source"]
        val utmMedium = sourceParams["utm_medium"]
        val googleSources = listOf("google-play", "google")
        // For example, utm_source=google&utm_medium=organic counts as organic; a null or empty
        // source also does.
        return (utmSource in googleSources && utmMedium == "organic") ||
                (utmSource == "not set" && utmMedium == "not set") ||
                (utmSource == "not%20set" && utmMedium == "not%20set")

    }
}
