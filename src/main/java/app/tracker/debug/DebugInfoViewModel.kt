/*
 * Gives the debug info screen read-only state flows: a fixed version label, the SDK config, a
 * bundle of install, alive, app, device, referrer and pending purchase data, and the install data.
 * The config and stats values are read from TrackerGlobals only once, when the view model is
 * built.
 */
package app.tracker.debug

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.tracker.SdkData
import app.tracker.TrackerGlobals

internal class DebugInfoViewModel : ViewModel() {
    val versionState = MutableStateFlow("Version: 1.5.6 (41)").asStateFlow()
    val configState = MutableStateFlow(TrackerGlobals.sdkConfig).asStateFlow()
    /**
     * The mutable flow is not kept, so this snapshot never changes after construction; the organic
     * flag comes from the same referrer state that fills the referrer field, and that state may be
     * null.
     */
    val statsState = MutableStateFlow(
        SdkData(
            TrackerGlobals.installManager.sdkFirstInitTime,
            TrackerGlobals.installManager.installSentTime,
            TrackerGlobals.aliveManager.lastAliveSentTime,
            TrackerGlobals.installManager.appDataSource.firstAppData,
            TrackerGlobals.installManager.appDataSource.currentAppData,
            TrackerGlobals.installManager.deviceInfo.deviceData,
            TrackerGlobals.installManager.googlePlayData.usedReferrer.state.value,
            TrackerGlobals.purchaseManager.pendingPurchases,
            TrackerGlobals.isOrganicSource(
                TrackerGlobals.installManager.googlePlayData.usedReferrer.state.value?.referrer
            )
        )
    ).asStateFlow()
    /**
     * This one wraps an existing flow, so its collectors see later updates to the install data.
     */
    val purchaseState = TrackerGlobals.installData.asStateFlow()
}
