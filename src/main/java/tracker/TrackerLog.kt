/*
 * Writes each message to the Android log under one tag, then stores a time-stamped copy in a
 * synchronized list and hands that copy to every registered listener.
 */
package tracker

import android.util.Log
import debug.LogListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.HashSet
import java.util.Locale

internal abstract class TrackerLog {

    companion object {

        private const val TAG = "FenlavikTracker"

        val timeFormat = SimpleDateFormat(
            "HH:mm:ss",
            Locale.getDefault())

        val messages = Collections.synchronizedList(mutableListOf<String>())

        val listeners = HashSet<LogListener>()

        fun logError(message:String) {

            Log.e(TAG, message)

            record(message)
        }

        fun logInfo(message: String) {

            Log.i(TAG, message)

            record(message)
        }

        fun record(message:String) {

            // SimpleDateFormat is not thread-safe, so formatting is done under its lock; a stamp
            // looks like 14:05:09.
            val now = synchronized(timeFormat) { timeFormat.format(Calendar.getInstance().time) }

            val record = now + ": " + message

            messages.add(record)

            // Listeners get the same stamped text that was stored.
            for (listener in listeners) {
                listener.writeLogEntry(record)
            }
        }

    }

}
