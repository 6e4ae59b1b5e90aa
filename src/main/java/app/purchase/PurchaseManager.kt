/*
 * Keeps a persisted queue of purchases and drains it to the tracker API in a background coroutine.
 * The queue is loaded from preferences when the manager is built. It is read and changed under its
 * own lock and saved again after each accepted purchase. sendPendingPurchases waits for the
 * install guid, then keeps sending the head of the queue until the queue is empty, retrying each
 * failure after a growing delay.
 */
package app.purchase

import android.content.SharedPreferences
import app.tracker.SdkConfig
import app.tracker.TrackerApiFactory
import app.tracker2.InstallTracker
import com.fenlavik.tracker.purchase.PurchaseInfoSt
import com.fenlavik.tracker.purchase.PurchaseInfoStJsonAdapter
import com.fenlavik.tracker.purchase.PurchaseRequest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import tracker.TrackerLog
import kotlin.math.min
import kotlin.math.pow

/**
 * The install tracker's purchase reporter: purchases wait in pendingPurchases (saved under
 * "purchases") until the tracker API has taken each one for the install guid.
 */
class PurchaseManager internal constructor(
    val preferences: SharedPreferences,
    moshi: Moshi,
    private val config: SdkConfig,
    private val api: TrackerApiFactory,
    private val installTracker: InstallTracker
) {
    /**
     * The same adapter both reads and writes the saved entries, so the stored JSON keeps one
     * format.
     */
    internal val jsonAdapter = PurchaseInfoStJsonAdapter(moshi)

    /**
     * Property initialisers run in declaration order, so jsonAdapter is already set when
     * loadPending runs here.
     */
    internal val pendingPurchases: MutableList<PurchaseInfoSt> = loadPending()

    /**
     * Holds only the most recently launched sender; it is checked so that a second loop is not
     * started while one is active.
     */
    private var sendJob: Job? = null

    // Unreadable saved entries are dropped.
    private fun loadPending(): MutableList<PurchaseInfoSt> {
        // With nothing saved yet, the queue starts empty.
        val saved = preferences.getString("purchases", null) ?: return mutableListOf()
        return runCatching {
            val array = JSONArray(saved)
            (0 until array.length()).mapNotNull {
                runCatching { jsonAdapter.fromJson(array.getJSONObject(it).toString()) }.getOrNull()
            }.toMutableList()
        }.getOrElse { mutableListOf() }
    }

    private fun savePending() {
        val array = JSONArray()
        // The list is copied into the JSON array under the lock, while the preferences write
        // happens outside it.
        synchronized(pendingPurchases) {
            pendingPurchases.forEach { array.put(org.json.JSONObject(jsonAdapter.toJson(it))) }
        }
        preferences.edit().putString("purchases", array.toString()).apply()
    }

    /** Sends the pending purchases one by one, once the install guid is known; one sender runs at a time. */
    fun sendPendingPurchases() {
        if (sendJob?.isActive == true) return
        sendJob = CoroutineScope(Dispatchers.IO).launch {
            installTracker.awaitInstallGuid()
            var failureCount = 0
            while (true) {
                // The head is only read, not removed, so a purchase that keeps failing holds back
                // the ones after it until it is accepted.
                val purchase = synchronized(pendingPurchases) { pendingPurchases.firstOrNull() } ?: break
                // If the guid has been cleared, the loop stops and the remaining purchases stay
                // queued for a later call.
                val installGuid = installTracker.state.installGuid ?: break
                val request = PurchaseRequest(config.appGuid, installGuid, purchase)
                TrackerLog.logInfo("purchaseRequest=$request")
                // A thrown call counts as a failure, the same as a response without success.
                val response = runCatching {
                    api.getApi().purchase(config.token, config.appGuid, installGuid, 1, request)
                }.getOrNull()
                TrackerLog.logInfo("purchaseResponse=$response")
                if (response != null && response.success) {
                    synchronized(pendingPurchases) { pendingPurchases.remove(purchase) }
                    savePending()
                    // A success resets the back-off, so the next failure waits 2 s again.
                    failureCount = 0
                } else {
                    failureCount++
                    // Same back-off as the other tracker calls: 2 s doubling, capped at 64 s.
                    val backOffMs = (1000 * 2.0.pow(min(6, failureCount))).toLong()
                    TrackerLog.logInfo("Can't send purchase. Retry after $backOffMs ms")
                    delay(backOffMs)
                }
            }
        }
    }
}
