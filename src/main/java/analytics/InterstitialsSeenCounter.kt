package analytics

import app.analytics.AnalyticsEvents
import ed.CollectionUtils

class InterstitialsSeenCounter(
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        val seenInters = context.sessionStore.prefs.getInt("inters_seen", 0)
        // Property and stored count always match, both taking the incremented value, e.g. 3
        // becomes 4.
        val seenInterstitialsCount = seenInters + 1
        context.preferences.setUserProperty(AnalyticsEvents.INTERS_SEEN,
            seenInterstitialsCount.toString())
        CollectionUtils.putInt(context.sessionStore
            .prefs, "inters_seen", seenInterstitialsCount)
    }
}
