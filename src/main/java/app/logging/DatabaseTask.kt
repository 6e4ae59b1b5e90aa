/*
 * Does several event-store jobs chosen by kind. Kind 1 reads dropped-event metrics, and kind 2
 * deletes events older than the retention period. Kind 3 clears dropped-event records and stamps
 * the upload time, and any other kind schedules transports that have pending events. Each database
 * job runs in one transaction. apply is the row mapper that kind 2 passes in, and createFragment
 * builds a sign-up fragment from a FragmentType payload.
 */
package app.logging

import android.database.Cursor
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.flow.FragmentType
import app.core.CursorMapper
import app.counters.EventCounter
import app.eventstore.EventDatabase
import app.eventstore.Task2
import app.mapping.ContextMapper
import app.metrics.DroppedEventsCount
import app.metrics.LogReason
import app.navigation.LogSink
import app.scheduling.DatabaseContext
import app.scheduling.TransportContextTask
import app.signup3.SignUpFragment
import app.sync.ResultMapper
import app.transport.TransportContext

class DatabaseTask(val payload: Any, val kind: Int) :
    LogSink, ResultMapper, Task2 {

    /**
     * Reads rows of (count, transport_name) from the query in kind 2. It records each count as
     * dropped for MESSAGE_TOO_OLD, which credits that transport's events before they are deleted.
     */
    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        val store = payload as EventDatabase
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.recordDropped(count, LogReason.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }

    /**
     * The payload's type must match kind: EventDatabase for 1 and 2, DatabaseContext for 3, and
     * TransportContextTask otherwise. A mismatch throws ClassCastException.
     */
    override fun execute(): Any? {
        when (kind) {
            1 -> {
                val store = payload as EventDatabase
                val counter = EventCounter(10)
                val map = HashMap<Any?, Any?>()
                val database = store.database()
                database.beginTransaction()
                // endTransaction in finally commits only if setTransactionSuccessful was reached.
                // An exception rolls back and then propagates.
                val metrics = try {
                    val cursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>())
                    val cursorMapper = CursorMapper(store, map, counter, 9)
                    val result = EventDatabase.query(cursor, cursorMapper) as DroppedEventsCount
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            2 -> {
                val store = payload as EventDatabase
                // For example, now = 10 000 ms and retentionMs = 3 000 give a cutoff of 7 000, so
                // only events stamped before 7 000 are counted and deleted.
                val cutoffMs = store.clock.now() - store.config.retentionMs
                val database = store.database()
                database.beginTransaction()
                val deleted = try {
                    val selectionArgs = arrayOf(cutoffMs.toString())
                    val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs)
                    // Counting before the delete, inside the same transaction, makes the recorded
                    // drops match exactly the rows removed. It uses the same selectionArgs.
                    EventDatabase.query(cursor, DatabaseTask(store, 5))
                    val count = database.delete("events", "timestamp_ms < ?", selectionArgs)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            // Deletes every dropped-event record and stores the current time as the last metrics
            // upload. Both changes commit together or not at all.
            3 -> {
                val store = (payload as DatabaseContext).database as EventDatabase
                val database = store.database()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val task = payload as TransportContextTask
                val database = (task.eventDatabase as EventDatabase).database()
                database.beginTransaction()
                val contexts = try {
                    val cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
                    val result = EventDatabase.query(cursor, ContextMapper(19)) as List<*>
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                // Scheduling happens after the transaction has ended, so the scheduler never runs
                // while the database is locked.
                for (transportContext in contexts) {
                    task.scheduler.schedule(transportContext as TransportContext, 1, false)
                }
                return null
            }
        }
    }

    /**
     * The factory argument is not used. It always returns a new SignUpFragment whose "type"
     * argument holds the type's name.
     */
    override fun createFragment(factory: FragmentFactory): Fragment {
        val type = payload as FragmentType
        val fragment: Fragment = SignUpFragment()
        val typeName = type.name
        fragment.arguments = bundleOf("type" to typeName)
        return fragment
    }
}
