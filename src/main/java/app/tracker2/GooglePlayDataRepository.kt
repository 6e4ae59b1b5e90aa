/*
 * Loads the Play install referrer and publishes it through a state flow. It prefers a copy cached
 * as JSON under the "googlePlay" preference key and otherwise queries the Install Referrer client.
 * fetchAndStoreGooglePlayData first emits the cached value and stops if it already has a referrer;
 * otherwise it fetches, saves any non-null result and emits it. InitTrackingContinuation reads
 * googlePlayStored to decide whether new data needs sending.
 */
package app.tracker2

import android.app.Application
import android.content.SharedPreferences
import callbacks.InstallReferrerCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.fenlavik.tracker.install.GooglePlayData
import com.fenlavik.tracker.install.GooglePlayDataJsonAdapter
import com.squareup.moshi.Moshi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tracker.AliveEvent
import tracker.AnalyticsRepository
import tracker.AnalyticsTracker
import tracker.TrackerLog

class GooglePlayDataRepository(
    private val application: Application?,
    private val prefs: SharedPreferences,
    moshi: Moshi,
    private val analyticRepo: AnalyticsRepository
) {
    private val googlePlayAdapter = GooglePlayDataJsonAdapter(moshi)

    private val googlePlayMutable = MutableStateFlow<GooglePlayData?>(null)
    val googlePlayState = googlePlayMutable.asStateFlow()

    /**
     * Set only after a freshly fetched result has been saved; nothing here resets it.
     */
    var googlePlayStored = false

    suspend fun fetchAndStoreGooglePlayData() {

        val loaded = runCatching {
            prefs.getString("googlePlay", null)?.let { savedJson ->
                runCatching { googlePlayAdapter.fromJson(savedJson) }.getOrNull()
            }
        }.getOrNull()
        // Any failure while reading or parsing the cache emits null here.
        googlePlayMutable.value = loaded

        if (googlePlayState.value?.referrer != null) {
            return
        }

        val fromGooglePlay = fetchInstallReferrer()
        if (fromGooglePlay != null) {
            val savedJson = googlePlayAdapter.toJson(fromGooglePlay)
            prefs.edit().putString("googlePlay", savedJson).apply()
            googlePlayStored = true
        }
        // Emitted even when null, which replaces the cached value emitted above.
        googlePlayMutable.value = fromGooglePlay
    }

    suspend fun fetchInstallReferrer(): GooglePlayData? {
        AnalyticsTracker.track(analyticRepo, AliveEvent.GOOGLE_PLAY_REQUESTED)

        // Without an application this throws before suspending.
        val ctx = application ?: throw IllegalArgumentException("Please provide a valid Context.")
        val data = suspendCoroutine<ReferrerDetails?> { continuation ->
            val referrerClient = InstallReferrerClient.newBuilder(ctx).build()
            try {
                referrerClient.startConnection(
                    InstallReferrerCallback(continuation, referrerClient)
                )
                AnalyticsTracker.track(analyticRepo, AliveEvent.GOOGLE_PLAY_STARTED_CONNECTION)
            } catch (e: Exception) {
                TrackerLog.logError("Error starting connection, e=${e.message}")
                // Resuming with null when the connection fails to start stops the coroutine from
                // staying suspended. Otherwise the callback that holds the continuation must
                // resume it.
                continuation.resume(null)
            }
        }
        return data?.let {
            GooglePlayData(
                it.installReferrer,
                it.referrerClickTimestampSeconds * 1000,
                it.installBeginTimestampSeconds * 1000
            )
        }
    }
}
