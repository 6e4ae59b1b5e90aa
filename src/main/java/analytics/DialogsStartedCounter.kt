/*
 * Reports amount as the dialogs-started user property and stores it unchanged under
 * "dialogs_started".
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class DialogsStartedCounter(
    private val amount: Int,
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        // Nothing is read back first, so amount replaces any stored value.
        context.preferences.setUserProperty(AnalyticsEvents.DIALOGS_STARTED, amount.toString())
        CollectionUtils.putInt(context.sessionStore
            .preferences, "dialogs_started", amount)
    }
}
