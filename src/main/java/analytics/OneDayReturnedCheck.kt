/*
 * Logs two one-off analytics events from the session preferences. The first-interaction event
 * fires on the first run. The one-day-returned event fires once the current time is after the
 * stored first launch date shifted by Duration(5, 1). Each event is guarded by its own boolean
 * flag, saved with commit, so it is logged once for as long as that flag stays stored.
 */
package analytics

import androidx.core.content.edit
import app.analytics.AnalyticsEvents
import app.image.Duration
import app.image.getDate
import app.image.plus
import java.util.Date

class OneDayReturnedCheck(private val manager: ProfileSettingsViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        val statsStore = manager.sessionStore.preferences
        if (!statsStore.getBoolean("first_interaction_made", false)) {
            manager.preferences.logEventWithParams(AnalyticsEvents.FIRST_INTERACTION_MADE, null)

            statsStore.edit(commit = true) {
                putBoolean("first_interaction_made", true)
            }
        }
        if (statsStore.getBoolean("one_day_returned", false)) {
            return
        }
        val currentDate = Date()
        var firstDate = statsStore.getDate("first_time_launch_date")
        // With no stored launch date the reference becomes now, so this run compares the current
        // time against now plus the offset.
        if (firstDate == null) {
            firstDate = Date()
        }
        firstDate = firstDate.plus(Duration(5, 1))
        if (currentDate.after(firstDate)) {
            manager.preferences.logEventWithParams(AnalyticsEvents.ONE_DAY_RETURNED, null)

            statsStore.edit(commit = true) {
                putBoolean("one_day_returned", true)
            }
        }
    }
}
