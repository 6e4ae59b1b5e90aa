/*
 * Readable snapshot of tracker SDK state. Timestamps are pre-formatted strings, and the other
 * fields are nullable objects shown through the generated toString.
 */
package app.tracker.debug

import com.fenlavik.tracker.install.AppData
import com.fenlavik.tracker.install.DeviceData
import com.fenlavik.tracker.install.GooglePlayData

data class HumanSdkData(
    val sdkFirstInitTime: String,
    val installSentTime: String,
    val aliveSentTime: String,
    val firstAppData: AppData?,
    val currentAppData: AppData?,
    val deviceData: DeviceData?,
    val googlePlayData: GooglePlayData?,
    val purchaseInfoList: List<*>?,
    val organicByReferrer: Boolean?
)
