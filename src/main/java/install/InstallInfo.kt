package install

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.tracker.TrackerData
import app.tracker.TrackerGlobals
import logging.ErrorLogger
import org.json.JSONObject

class InstallInfo(val context: Context) {

    var campaign: TrackerData? = null

    fun getInstallReferrer(): String? {
        // Null when no install manager is set or Google Play has given no referrer yet; the check
        // guards the install manager.
        return if (TrackerGlobals.isInstallManagerSet) {
            TrackerGlobals.installManager.googlePlayCollector.googlePlayState.value?.referrer
        } else {
            null
        }
    }

    /**
     * Whether the install counts as organic, judged from the Google Play referrer; no referrer (none
     * given or not fetched yet) counts as organic.
     */
    fun isOrganic(): Boolean = TrackerGlobals.isOrganicSource(getInstallReferrer())

    fun getCampaignName(): String? {
        return campaign?.installGuid
    }

    /**
     * The tracker's value that sign-up goes by: the install guid of an install that the tracker's
     * server gave a campaign (a campaign id of 0 or more); null for an organic install or before the
     * tracker's answer.
     */
    fun getValue(): String? = campaign?.takeIf { it.campaignId >= 0 }?.installGuid

    fun getSourceId(): Int {
        // -1 is written when no campaign is attached.
        return campaign?.sourceId ?: -1
    }

    fun buildPayload(): String {
        val data = JSONObject()

        val version = try {
            // API 33 (TIRAMISU) adds the PackageInfoFlags overload; older releases take the int
            // flags argument.
            val appInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.packageManager
                    .getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
                else context.packageManager
                    .getPackageInfo(context.packageName, 0)
            appInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ErrorLogger.e(e)
            "<unknown>"
        }

        data.put("app_version_name", version)
        data.put("source_id", getSourceId())
        data.put("campaign_id", campaign?.campaignId ?: -1)
        // An empty or missing audience is written as JSON null, so "" becomes null rather than an
        // empty string.
        data.put("audience", campaign?.audience.takeIf {
            !it.isNullOrEmpty()
        } ?: JSONObject.NULL)

        return data.toString()
    }
}
