/*
 * Adds one to the media-sent total from the session store, reports it as a user property and saves
 * it under "media_sent".
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class MediaSentCounter(
    private val context: ProfileSettingsViewModel
) {
    suspend fun track() {
        // The !! throws if getMediaSent returns null, so nothing is reported or saved in that
        // case.
        val mediaSentCount = context.sessionStore.getMediaSent()!!
        val mediaCount = mediaSentCount + 1
        context.preferences.setUserProperty(AnalyticsEvents.MEDIA_SENT, mediaCount.toString())
        CollectionUtils.putInt(context.sessionStore
            .preferences, "media_sent", mediaCount)
    }
}
