package app.device

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.telephony.TelephonyManager
import com.fenlavik.tracker.install.DeviceData
import com.fenlavik.tracker.install.DeviceDataJsonAdapter
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.squareup.moshi.Moshi
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import tracker.TrackerLog

/**
 * Gathers the device data sent with the install request. The data is saved under "device";
 * hasNewData is set when a collection differs from what was saved, so the install is sent again.
 * The device id is a random id made on first run and kept with the saved data.
 */
class DeviceInfoCollector(
    private val application: Application,
    private val prefs: SharedPreferences,
    moshi: Moshi
) {
    private val adapter = DeviceDataJsonAdapter(moshi)

    var deviceData: DeviceData? = null
        private set

    var hasNewData = false
        private set

    suspend fun collect() {
        deviceData = prefs.getString("device", null)?.let { savedJson ->
            runCatching { adapter.fromJson(savedJson) }.getOrNull()
        }
        collectDeviceData()
    }

    suspend fun collectDeviceData() {
        val saved = deviceData
        val metrics = application.resources.displayMetrics
        val telephony = application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // A failed advertising-id lookup (no Play services, limited tracking) leaves it null.
        val googleAid = runCatching {
            AdvertisingIdClient.getAdvertisingIdInfo(application).id
        }.getOrNull()
        val collected = DeviceData(
            deviceId = saved?.deviceId ?: UUID.randomUUID().toString(),
            os = "android",
            osVersion = Build.VERSION.RELEASE,
            sdkVersion = Build.VERSION.SDK_INT,
            brand = Build.BRAND,
            model = Build.MODEL,
            locale = Locale.getDefault().toString(),
            screenWidth = metrics.widthPixels,
            screenHeight = metrics.heightPixels,
            useragent = System.getProperty("http.agent"),
            // Seconds east of UTC, daylight saving included.
            timeZoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000,
            operator = telephony?.networkOperatorName,
            googleAid = googleAid
        )
        if (collected != saved) {
            TrackerLog.logInfo("deviceData=$collected")
            prefs.edit().putString("device", adapter.toJson(collected)).apply()
            deviceData = collected
            hasNewData = true
        }
    }
}
