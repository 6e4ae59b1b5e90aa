/*
 * Logs the first-registration-finished event only when its flag is unset. The flag is committed
 * synchronously right after logging.
 */
package analytics

import androidx.core.content.edit
import app.analytics.AnalyticsEvents

class RegistrationTracker(private val tracker: ProfileSettingsViewModel) {

    fun track() {
        val prefs = tracker.sessionStore.preferences
        if (prefs.getBoolean("first_registration_finished", false)) return
        tracker.preferences.logEventWithParams(AnalyticsEvents.FIRST_REGISTRATION_FINISHED, null)
        prefs.edit(commit = true) { putBoolean("first_registration_finished", true) }
    }
}
