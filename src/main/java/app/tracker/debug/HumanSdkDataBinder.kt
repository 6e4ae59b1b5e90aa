/*
 * Formats an SdkData snapshot for display on the tracker debug screen.
 */
package app.tracker.debug

import android.text.format.DateUtils
import app.tracker.SdkData
import com.fenlavik.tracker.debugger.TrHomeFragment

// Numeric date with year, plus time of day
private const val HUMAN_DATE_TIME_FLAGS = DateUtils.FORMAT_SHOW_DATE or
    DateUtils.FORMAT_SHOW_TIME or
    DateUtils.FORMAT_SHOW_YEAR or
    DateUtils.FORMAT_NUMERIC_DATE

/**
 * Each timestamp is formatted with the flags above. The other fields are copied as they are, and
 * the HumanSdkData toString becomes the imageView text. This overload is picked when the argument
 * is SdkData.
 */
internal fun TrHomeFragment.bind(value: SdkData) {
    val ctx = requireContext()
    // formatDateTime reads the value as epoch milliseconds, and its output follows the device
    // locale and time settings.
    val sdkFirstInitTime = DateUtils.formatDateTime(ctx, value.sdkFirstInitTime, HUMAN_DATE_TIME_FLAGS)
    val installSentTime = DateUtils.formatDateTime(ctx, value.installSentTime, HUMAN_DATE_TIME_FLAGS)
    val aliveSentTime = DateUtils.formatDateTime(ctx, value.aliveSentTime, HUMAN_DATE_TIME_FLAGS)

    val deviceData = value.deviceData
    val googlePlayData = value.googlePlayData
    val firstAppData = value.firstAppData
    val currentAppData = value.currentAppData
    val purchaseInfo = value.purchaseInfoList
    val organicByReferrer = value.organicByReferrer

    val sdkDataString = HumanSdkData(
        sdkFirstInitTime = sdkFirstInitTime,
        installSentTime = installSentTime,
        aliveSentTime = aliveSentTime,
        firstAppData = firstAppData,
        currentAppData = currentAppData,
        deviceData = deviceData,
        googlePlayData = googlePlayData,
        purchaseInfoList = purchaseInfo,
        organicByReferrer = organicByReferrer
    ).toString()
    // Any null field appears as "null" in the single-line text.
    binding.imageView.text = sdkDataString
}
