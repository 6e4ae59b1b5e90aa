/*
 * Reports that this install is alive to the backend and keeps retrying until the server answers
 * with success. Construction reads the last success time from preferences and calls sendAlive only
 * if three hours or more have passed. sendAlive starts a coroutine on the IO dispatcher that waits
 * for the install tracker's components, then calls sendAliveRequest in a loop with growing delays.
 * A success reports an analytics event, stores the time under "aliveSentTime" and resets the
 * failure count.
 */
package app.tracker.alive

import app.config.ServerAddress
import android.content.SharedPreferences
import app.core.AppDataRepository
import app.tracker.SdkConfig
import app.tracker.TrackerApiFactory
import app.tracker2.InstallTracker
import com.fenlavik.tracker.alive.AliveRequest
import com.fenlavik.tracker.alive.AliveResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tracker.AliveEvent
import tracker.AnalyticsRepository
import tracker.logInfo
import tracker.report
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class AliveManager internal constructor(
    private val prefs: SharedPreferences,
    private val appInfo: AppDataRepository,
    private val endpointInfo: SdkConfig,
    private val delayer: InstallTracker,
    private val aliveServiceConfig: TrackerApiFactory,
    private val analyticRepo: AnalyticsRepository
) {

    /**
     * Counts consecutive failed attempts to set the backoff, and is reset to zero after a success.
     */
    private var failureCount = 0L
    /**
     * Defaults to -1 when nothing was ever stored, so the three-hour check in init passes on a
     * fresh install.
     */
    private var lastAliveSentTime = prefs.getLong("aliveSentTime", -1)

    /**
     * True only while the network call in sendAliveRequest is running; it is false during
     * awaitComponents and during the backoff delay.
     */
    private var aliveSending = false
    private var sendJob: Job? = null


    init {
        // Alive is sent at most once every three hours
        if (System.currentTimeMillis() - lastAliveSentTime < TimeUnit.HOURS.toMillis(3)) {
            logInfo("Skip alive demon running because too often")
        } else {
            sendAlive()
        }
    }


    fun sendAlive() {
        if (aliveSending) {
            logInfo("Skip alive demon running because alive is sending now")
            return
        }
        // A call made between requests, such as during a backoff delay, cancels the running loop
        // and starts a new one; failureCount is not reset, so the backoff goes on from where it
        // was.
        sendJob?.cancel()

        logInfo("Trying to send alive")
        sendJob = CoroutineScope(Dispatchers.IO).launch {
            delayer.awaitComponents()

            var aliveResponse = sendAliveRequest()

            // A null response covers a missing install GUID and any thrown error, so both of these
            // lead to a retry.
            while (aliveResponse == null || aliveResponse.success.not()) {
                // Worked numbers: a count of 1 waits 2000 ms, a count of 3 waits 8000 ms, and from
                // 6 on every wait is 64000 ms.
                failureCount++
                // Exponential backoff, capped at 2^6 seconds
                val delay = (1000 * (2.0.pow(min(6L, failureCount).toDouble()))).toLong()
                logInfo("Can't send alive. Retry after $delay ms")
                delay(delay)

                aliveResponse = sendAliveRequest()
            }

            analyticRepo.report(AliveEvent.ALIVE_SUCCESS)
            lastAliveSentTime = System.currentTimeMillis()
            // The stored time is what the next construction compares against the three-hour
            // window.
            prefs.edit().putLong("aliveSentTime", lastAliveSentTime).apply()
            failureCount = 0
            logInfo("Sent alive!")
        }
    }

    /**
     * Returns null before any event or network call while the install GUID is unknown; a missing
     * install time or version code is sent as -1.
     */
    private suspend fun sendAliveRequest(): AliveResponse? {
        val installState = delayer.state

        val aliveRequest = AliveRequest(
            appGuid = endpointInfo.appGuid,
            installGuid = installState.installGuid ?: return null,
            sourceId = installState.sourceId,
            campaignId = installState.campaignId,
            audience = installState.audience,
            firstInstallTime = appInfo.installAppData.value.firstInstallTime ?: -1,
            appVersionCode = appInfo.appData.value.appVersionCode ?: -1
        )

        logInfo("aliveRequest=$aliveRequest")

        analyticRepo.report(AliveEvent.ALIVE_REQUEST)

        aliveSending = true
        // runCatching turns any throwable from building the address or making the call into a null
        // result.
        val aliveResponse = kotlin.runCatching {
            aliveServiceConfig.getApi().alive(
                url = ServerAddress.of("https://alive." + aliveServiceConfig.getBackendDomain() + "/alive"),
                token = endpointInfo.token,
                appGuid = endpointInfo.appGuid,
                installGuid = aliveRequest.installGuid,
                manifestVersion = 1,
                body = aliveRequest
            )
        }.getOrNull()
        aliveSending = false

        logInfo("aliveResponse=$aliveResponse")
        // ALIVE_RESPONSE is reported for every response that arrives, whether or not it reports
        // success.
        aliveResponse?.let { analyticRepo.report(AliveEvent.ALIVE_RESPONSE)}

        return aliveResponse
    }


}
