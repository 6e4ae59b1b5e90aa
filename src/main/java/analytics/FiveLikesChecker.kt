/*
 * Reports the like count as a user property on every call. Once count reaches five, it logs a
 * one-time event guarded by the "five_likes_put" flag.
 */
package analytics

import app.analytics.AnalyticsEvents

class FiveLikesChecker(
    private val count: Int,
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        // Below five, only the property is set. For example, count 3 sends "3" and leaves the flag
        // untouched.
        if (count < 5) {
            context.preferences.setUserProperty(
                AnalyticsEvents.LIKES_CLICKED,
                count.toString())
        } else {
            val likes = context.sessionStore.preferences.getBoolean("five_likes_put", false)
            // The event is logged only once; the flag remembers it was sent
            if (!likes) {
                context.preferences.logEventWithParams(AnalyticsEvents.FIVE_LIKES_PUT, null)

                with (context.sessionStore.preferences.edit()) {
                    putBoolean("five_likes_put", true)
                    commit()
                }
            }
            // This runs after the event check, so count 7 still reports "7" even when the event
            // was already sent.
            context.preferences.setUserProperty(
                AnalyticsEvents.LIKES_CLICKED,
                count.toString())
        }
    }
}
