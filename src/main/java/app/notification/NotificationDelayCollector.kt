/*
 * Passes each value to downstream unless the "notification_delay" flag is on and the stored launch
 * date plus "notification_delay_time" milliseconds is still in the future. The config and the
 * launch date are read again on every emit.
 */
package app.notification

import app.image.Duration
import app.image.getDate
import app.image.plusDuration
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar
import java.util.Date

class NotificationDelayCollector(val downstream: FlowCollector<Any?>,
                                 val config: NotificationScheduler) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        var send = true
        if (config.configManager.getBoolean("notification_delay")) {
            val registered =
                config.settingsManager.preferences.getDate("launch_date")
            if (registered != null) {
                val delay =
                    config.configManager.getLong("notification_delay_time").toInt()
                // A launch at 10:00:00 with a delay of 60000 gives 10:01:00, so a value emitted at
                // 10:00:30 is dropped, not queued.
                val allowedTime = registered.plusDuration(Duration(Calendar.MILLISECOND, delay))
                if (allowedTime > Date()) {
                    send = false
                }
            }
        }
        if (send) {
            downstream.emit(value)
        }
    }


}
