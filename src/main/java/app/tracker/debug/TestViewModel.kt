package app.tracker.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracker.BackendType
import app.tracker.TrackerGlobals
import com.fenlavik.tracker.debugger.TestState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tracker.AliveEvent
import tracker.AnalyticsTracker

/**
 * The test tab's actions on the install tracker: the backend type, the referrer, a new install
 * request, the tracker's events, the purchase kind and the purchases that wait to be sent.
 */
internal class TestViewModel : ViewModel() {
    private val stateFlow = MutableStateFlow<TestState?>(null)
    val state = stateFlow.asStateFlow()

    /** Output lines of the tab. */
    val organicFlow = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val info = organicFlow.asSharedFlow()

    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val message = messages.asSharedFlow()

    private fun show(line: String) {
        organicFlow.tryEmit(line)
    }

    private fun setBackend(type: Int) {
        TrackerGlobals.sdkConfig?.backendType = type
        messages.tryEmit("backendType=$type")
    }

    fun setDebug() = setBackend(BackendType.dev)

    fun setRelease() = setBackend(BackendType.prod)

    fun getReferrer() =
        show("referrer=${TrackerGlobals.installManager.googlePlayCollector.googlePlayState.value?.referrer}")

    fun startSession() = TrackerGlobals.installManager.startInstallJob(false)

    fun sendEvents() = AnalyticsTracker.track(TrackerGlobals.flowHolder, AliveEvent.COMPONENTS_NEW_DATA_AVAILABLE)

    fun subscribe() {
        stateFlow.value = TestState.SUBS
    }

    fun inApp() {
        stateFlow.value = TestState.IAP
    }

    /** Sends the purchases that wait again. */
    fun restore() = TrackerGlobals.purchaseManager.sendPendingPurchases()

    /** Drops the purchases that wait to be sent. */
    fun clearPurchase() {
        viewModelScope.launch {
            TrackerGlobals.purchaseManager.apply {
                synchronized(pendingPurchases) { pendingPurchases.clear() }
                preferences.edit().remove("purchases").apply()
            }
            show("purchases cleared")
        }
    }
}
