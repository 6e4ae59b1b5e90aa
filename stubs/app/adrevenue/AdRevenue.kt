/*
 * Stand-in for the static entry of the revenue attribution SDK, which is not available. Only the
 * members the purchase revenue report calls are here; an event is written to logcat, not sent.
 */
package app.adrevenue

import android.util.Log
import org.json.JSONObject

object AdRevenue {

    /** The SDK's log; both calls write to logcat. */
    val logger = Logger()

    /** The stand-in needs no start, so it is always ready to take events. */
    fun isInitialized(): Boolean = true

    /** Writes the event [name] and its [args] to logcat. */
    fun trackEvent(name: String, args: JSONObject) {
        Log.i(TAG, "event $name $args")
    }

    /** Writes the error that the report ran into to logcat. */
    fun reportException(error: Throwable) {
        Log.e(TAG, "exception", error)
    }

    class Logger {
        fun logError(message: String) {
            Log.e(TAG, message)
        }

        fun logException(message: String, error: Throwable) {
            Log.e(TAG, message, error)
        }
    }

    private const val TAG = "AdRevenue"
}
