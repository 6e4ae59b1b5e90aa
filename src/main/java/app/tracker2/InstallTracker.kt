/*
 * Tracks an app install against the tracker backend: it loads saved tracker data from
 * SharedPreferences, collects app, device and Google Play data in the background, then repeatedly
 * posts an install request until an installGuid is returned. A second loop asks the whoAmI
 * endpoint for source and campaign ids using that guid. Results, Tenjin and Amplitude deadlines
 * and timestamps go into one TrackerData object that saveState writes back to preferences. Install
 * and whoAmI requests both return null on missing input or any thrown error, and their callers
 * retry with back-off.
 */
package app.tracker2

import android.app.Application
import app.tenjin.TenjinInstance
import android.content.SharedPreferences
import app.core.AppDataRepository
import app.tracker.TrackerApiFactory
import app.tracker.SdkConfig
import app.tracker.TrackerData
import app.tracker.TrackerGlobals
import app.device.DeviceInfoCollector
import com.squareup.moshi.Moshi
import com.fenlavik.tracker.install.InstallRequest
import com.fenlavik.tracker.install.InstallResponse
import com.fenlavik.tracker.install.WhoAmIRequest
import com.fenlavik.tracker.install.WhoAmIResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tracker.AliveEvent
import tracker.AnalyticsRepository
import tracker.AnalyticsTracker
import tracker.TrackerLog
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class InstallTracker internal constructor(
    private val app: Application,
    private val prefs: SharedPreferences,
    moshi: Moshi,
    val config: SdkConfig,
    private val api: TrackerApiFactory,
    val analyticRepo: AnalyticsRepository
) {
    val appDataRepo: AppDataRepository
    val deviceDataCollector: DeviceInfoCollector
    val googlePlayCollector: GooglePlayDataRepository

    /**
     * Holds the persisted tracker fields; -1 and null mean not yet known, matching the defaults
     * read in init.
     */
    var state: TrackerData
    private var firstInitTime = -1L

    /**
     * Stays -1 until an install response succeeds; pollInstallGuid keeps looping while it is -1,
     * even if an installGuid was loaded.
     */
    var installSentTime = -1L
    private var sendInstallJob: Job? = null
    private var installInProgress = false

    private var whoAmIJob: Job? = null
    /**
     * Kept across calls, so a later pollWhoAmI starts from the last back-off step unless a success
     * reset it to 0.
     */
    private var retryCount = 0

    private var tenjin: TenjinInstance? = null

    init {
        // Read before the components are built so the stored state is ready for any code in their
        // constructors or the launched collection.
        firstInitTime = prefs.getLong("sdkFirstInitTime", -1)
        installSentTime = prefs.getLong("installSentTime", -1)
        state = TrackerData(
            installGuid = prefs.getString("installGuid", null),
            sourceId = prefs.getInt("sourceId", -1),
            campaignId = prefs.getInt("campaignId", -1),
            audience = prefs.getString("audience", null),
            tenjinDeadlineTime = prefs.getLong("tenjin_deadline_time", -1),
            amplitudeDeadlineTime = prefs.getLong("amplitude_deadline_time", -1)
        )

        // Tracker data is already stored from a previous run
        if (state.installGuid != null) {
            AnalyticsTracker.track(analyticRepo, AliveEvent.TRACKER_TRACKER_DATA_AVAILABLE)
        }

        // Records the first initialization time only once; after saving, later runs read it back
        // and skip this branch.
        if (firstInitTime == -1L) {
            firstInitTime = System.currentTimeMillis()
            saveState()
        }

        appDataRepo = AppDataRepository(app, prefs, moshi, config.appGuid)
        deviceDataCollector = DeviceInfoCollector(app, prefs, moshi)
        googlePlayCollector = GooglePlayDataRepository(app, prefs, moshi, analyticRepo)

        // Collection runs on the IO dispatcher so the constructor returns at once; sendInstall
        // returns null until this has produced device and Google Play data.
        CoroutineScope(Dispatchers.IO).launch { awaitComponents() }
    }

    // Waits until the data components have finished collecting
    suspend fun awaitComponents() {
        // Touch the lazy app data so it is created before the other components
        appDataRepo.state
        // Both collectors run at the same time, and awaitAll returns only after both finish,
        // rethrowing the first failure, in which case COMPONENTS_INITIALIZED is not tracked.
        listOf(
            CoroutineScope(Dispatchers.IO).async { deviceDataCollector.collect() },
            CoroutineScope(Dispatchers.IO).async { googlePlayCollector.fetchAndStoreGooglePlayData() }
        ).awaitAll()

        AnalyticsTracker.track(analyticRepo, AliveEvent.COMPONENTS_INITIALIZED)
    }

    // Exit after receive install guid
    suspend fun awaitInstallGuid() {
        // Fixed 10-second interval that never changes; the loop only reads state, so it ends only
        // once some other call, such as pollInstallGuid, stores a guid.
        var checkMs = 10000L
        while (state.installGuid == null) {
            TrackerLog.logInfo("Waiting install_guid... Next check after ${checkMs} ms")
            delay(checkMs)
        }
    }

    suspend fun pollInstallGuid() {
        val now = System.currentTimeMillis()
        while (true) {
            val installGuid: String? = state.installGuid
            val installSentTime: Long = installSentTime
            // Both values must be set to stop; a guid loaded from an earlier run with no stored
            // send time still triggers a new install request.
            if (installGuid != null && installSentTime != -1L) break

            TrackerLog.logInfo("Trying to send install and get installGuid")
            val response: InstallResponse? = sendInstall()

            if (response != null && response.success) {
                AnalyticsTracker.track(analyticRepo, AliveEvent.INSTALL_SUCCESS)
                // If response success update fields tracker state and installSentTime
                state.installGuid = response.installGuid
                // A missing id is stored as -1, the same sentinel used when nothing was saved.
                state.sourceId = response.sourceId ?: -1
                state.campaignId = response.campaignId ?: -1
                state.audience = response.audience
                this.installSentTime = System.currentTimeMillis()
                // Saved before the null check, so a successful response without a guid still
                // records installSentTime and the other fields.
                saveState()
                // Waiting for valid installGuid. If installGuid not valid we sleeping again
                if (state.installGuid != null) {
                    TrackerLog.logInfo("Got installGuid! ${state.installGuid}")
                    setTenjinDeadline(response.tenjinDurationHours ?: 0, response.tenjin ?: false)
                    setAmplitudeDeadline(
                        response.amplitudeDurationHours ?: 0,
                        response.amplitude ?: false
                    )
                    // The alive call is made only for a known campaign; -1 means none was
                    // returned.
                    if (state.campaignId >= 0) {
                        TrackerGlobals.aliveManager?.sendAlive()
                    }
                    AnalyticsTracker.track(analyticRepo, AliveEvent.TRACKER_TRACKER_DATA_AVAILABLE)
                    break
                }
            }
            // Back-off is measured from when this call began: at 30 s elapsed the wait is 5000 ms,
            // after 60 s it is 60000 ms.
            var backOffMs = 5000L
            if (System.currentTimeMillis() - now > 60 * 1000) {
                backOffMs = 60 * 1000L // 60 sec strict back-off after minute.
            }
            TrackerLog.logInfo("Can't get installGuid. Retry after $backOffMs ms")
            delay(backOffMs)
        }
    }

    suspend fun pollWhoAmI() {
        while (true) {
            val response: WhoAmIResponse? = requestWhoAmI()
            if (response != null && response.success) {
                // Good response from server: persist the tracker data
                AnalyticsTracker.track(analyticRepo, AliveEvent.WHOAMI_SUCCESS)
                state.sourceId = response.sourceId ?: -1
                state.campaignId = response.campaignId ?: -1
                saveState()

                setTenjinDeadline(response.tenjinDurationHours ?: 0, response.tenjin ?: false)
                setAmplitudeDeadline(
                    response.amplitudeDurationHours ?: 0,
                    response.amplitude ?: false
                )
                AnalyticsTracker.track(analyticRepo, AliveEvent.TRACKER_TRACKER_DATA_AVAILABLE)
                if (state.campaignId >= 0) {
                    TrackerGlobals.aliveManager?.sendAlive()
                }
                retryCount = 0
                break
            } else {
                ++retryCount
                if (retryCount > 6) retryCount = 6
                // The wait doubles per failure and is capped by retryCount 6: 2000, 4000, 8000 …
                // up to 64000 ms. A missing installGuid counts as a failure because requestWhoAmI
                // then returns null.
                val backOffMs = (2.0.pow(retryCount) * 1000).toLong()
                TrackerLog.logInfo("Can't get campaign. Retry after $backOffMs ms")
                delay(backOffMs)
            }
        }
    }

    fun startInstallJob(fromPermissions: Boolean) {
        if (fromPermissions) {
            // While a request is already running, a permission-triggered call sends one more
            // install request on its own and does not start or restart the polling job.
            if (installInProgress) {
                CoroutineScope(Dispatchers.IO).launch {
                    sendInstall()
                }
                TrackerLog.logInfo("Skip install demon running because sending now")
                return
            }
        } else {

            // Without the permission flag an active polling job is left alone, so at most one
            // pollInstallGuid loop is started this way.
            val active = sendInstallJob?.isActive ?: false
            if (active) {
                TrackerLog.logInfo("Skip install demon running because sendInstallJob is active")
                return
            }
        }
        // Cancels any finished or running previous job before replacing the reference.
        sendInstallJob?.cancel()
        sendInstallJob = CoroutineScope(Dispatchers.IO).launch { pollInstallGuid() }
    }

    fun startWhoAmIJob() {
        // Ignores the call while a whoAmI loop is still running.
        if (whoAmIJob?.isActive == true) return
        whoAmIJob = CoroutineScope(Dispatchers.IO).launch {
            pollWhoAmI()
        }
    }

    // Tenjin
    fun setTenjinDeadline(tenjinDurationHours: Int, tenjinEnabled: Boolean) {
        if (!tenjinEnabled) return
        // 10 sec. correction
        val deadline =
            System.currentTimeMillis() + TimeUnit.HOURS.toMillis(tenjinDurationHours.toLong()) + 10000
        state.tenjinDeadlineTime = deadline
        saveState()
        initTenjin()
    }

    /**
     * Creates the Tenjin instance at most once, only when an API key is configured and the stored
     * deadline has not passed; with the default deadline of -1 it never starts.
     */
    fun initTenjin() {
        if (config.tenjinApiKey != null && tenjin == null) {
            if (System.currentTimeMillis() > state.tenjinDeadlineTime) return

            val tenjinInstance = TenjinInstance.getInstance(this.app, config.tenjinApiKey)
            tenjinInstance.setAppStoreType(2)
            tenjinInstance.connect()
            AnalyticsTracker.track(analyticRepo, AliveEvent.TENJIN_INITIALIZED)
            tenjin = tenjinInstance
        }
    }

    // Amplitude
    fun setAmplitudeDeadline(amplitudeDurationHours: Int, amplitudeEnabled: Boolean) {
        if (!amplitudeEnabled) return
        // 10 sec. correction
        val deadline =
            System.currentTimeMillis() + TimeUnit.HOURS.toMillis(amplitudeDurationHours.toLong()) + 10000
        state.amplitudeDeadlineTime = deadline
        saveState()
        // The allowed event is tracked only if the just-stored deadline is not yet in the past.
        if (System.currentTimeMillis() <= state.amplitudeDeadlineTime) {
            AnalyticsTracker.track(analyticRepo, AliveEvent.TRACKER_AMPLITUDE_SDK_INIT_ALLOWED)
        }
    }

    fun saveState() {
        // Writes every persisted field in one editor using the same keys init reads; apply updates
        // the in-memory preferences at once and writes to disk asynchronously.
        prefs.edit()
            .putLong("sdkFirstInitTime", firstInitTime)
            .putLong("installSentTime", installSentTime)
            .putString("installGuid", state.installGuid)
            .putInt("sourceId", state.sourceId)
            .putInt("campaignId", state.campaignId)
            .putString("audience", state.audience)
            .putLong("tenjin_deadline_time", state.tenjinDeadlineTime)
            .putLong("amplitude_deadline_time", state.amplitudeDeadlineTime)
            .apply()
    }

    suspend fun sendInstall(): InstallResponse? {
        // Returns null without a request until collection has produced device data with an id and
        // Google Play data.
        val deviceData = deviceDataCollector.deviceData ?: return null
        val deviceId = deviceData.deviceId ?: return null
        val googlePlayData = googlePlayCollector.googlePlayState.value ?: return null

        val installRequest = InstallRequest(
            installGuid = state.installGuid,
            app = appDataRepo.state,
            device = deviceData,
            googlePlay = googlePlayData
        )
        TrackerLog.logInfo("installRequest=$installRequest")
        AnalyticsTracker.track(analyticRepo, AliveEvent.INSTALL_REQUEST)
        // The flag is true only while the network call is in flight and is what startInstallJob
        // checks for permission-triggered calls.
        installInProgress = true
        // Any exception from the call becomes a null response, which the polling loop treats as a
        // failure and retries.
        val installResponse = runCatching {
            api.getApi().install(config.token, config.appGuid, deviceId, 1, installRequest)
        }.getOrNull()
        installInProgress = false
        TrackerLog.logInfo("installResponse=$installResponse")

        if (installResponse != null) {
            AnalyticsTracker.track(analyticRepo, AliveEvent.INSTALL_RESPONSE)
        }

        return installResponse
    }

    suspend fun requestWhoAmI(): WhoAmIResponse? {
        // No request is possible before an installGuid exists; the null result makes pollWhoAmI
        // back off and try again.
        val installGuidValue = state.installGuid ?: return null

        val requestBody = WhoAmIRequest(installGuidValue)
        TrackerLog.logInfo("whoAmIRequest=$requestBody")
        AnalyticsTracker.track(analyticRepo, AliveEvent.WHOAMI_REQUEST)
        val response = runCatching {
            api.getApi().whoAmI(
                token = config.token,
                appGuid = config.appGuid,
                installGuid = installGuidValue,
                manifestVersion = 1,
                body = requestBody
            )
        }.getOrNull()
        TrackerLog.logInfo("whoAmIResponse=$response")

        // A response is counted even when its success flag is false; pollWhoAmI decides on
        // success.
        if (response != null) {
            AnalyticsTracker.track(analyticRepo, AliveEvent.WHOAMI_RESPONSE)
        }

        return response
    }
}
