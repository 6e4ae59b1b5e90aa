/*
 * Stand-in for the static entry of the revenue attribution SDK, which is not available. Only the
 * members the app calls are here (the purchase revenue report and the start once ads are ready);
 * an event is written to logcat, not sent.
 */
package app.adrevenue

import android.util.Log
import org.json.JSONObject

object AdRevenue {

    /** The SDK's log; both calls write to logcat. */
    val logger = Logger()

    /** Starting the stand-in only logs its settings; it needs no start to take events. */
    fun init(context: android.content.Context, config: SdkConfig) {
        Log.i(TAG, "init for ${config.userId}, link ${config.deepLinkUri} (deep link: ${config.isDeepLink})")
    }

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
