/*
 * Snapshot of tracker state: first-init, install and alive timestamps, app, device and Google Play
 * data, purchases and the organic-by-referrer flag, each nullable except the timestamps.
 */
package app.tracker

import com.fenlavik.tracker.install.AppData
import com.fenlavik.tracker.install.DeviceData
import com.fenlavik.tracker.install.GooglePlayData
import com.fenlavik.tracker.purchase.PurchaseInfoSt

internal data class SdkData(
    val sdkFirstInitTime: Long,
    val installSentTime: Long,
    val aliveSentTime: Long,
    val firstAppData: AppData?,
    val currentAppData: AppData?,
    val deviceData: DeviceData?,
    val googlePlayData: GooglePlayData?,
    val purchaseInfoList: List<PurchaseInfoSt>?,
    val organicByReferrer: Boolean?,
)
