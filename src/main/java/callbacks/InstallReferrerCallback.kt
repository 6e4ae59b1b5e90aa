/*
 * Funnels both listener callbacks through one resume path for a suspended caller. Setup either
 * reads the details or logs why not, then closes the client. A disconnect resumes with null.
 */
package callbacks

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import tracker.TrackerLog

/**
 * Resumes the waiting referrer fetch once: with Google Play's referrer details when the service
 * answers OK, else with null. The client is closed after the answer.
 */
class InstallReferrerCallback(
    private val continuation: Continuation<ReferrerDetails?>,
    private val client: InstallReferrerClient
) : InstallReferrerStateListener {

    /**
     * A continuation may be resumed only once, so a disconnect after setup has answered must be
     * ignored.
     */
    private var resumed = false

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val details = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            // A throwing read is logged and becomes null instead of escaping the listener.
            runCatching { client.installReferrer }.onFailure {
                TrackerLog.logError("Error reading install referrer, e=${it.message}")
            }.getOrNull()
        } else {
            TrackerLog.logError("Install referrer not available, responseCode=$responseCode")
            null
        }
        // Closing failures are swallowed, so the caller is still resumed.
        runCatching { client.endConnection() }
        resume(details)
    }

    override fun onInstallReferrerServiceDisconnected() {
        resume(null)
    }

    private fun resume(details: ReferrerDetails?) {
        if (resumed) return
        resumed = true
        continuation.resume(details)
    }
}
