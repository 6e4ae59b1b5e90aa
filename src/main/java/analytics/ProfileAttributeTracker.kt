/*
 * Copies the current profile into analytics user properties: photo presence, orientation, body,
 * gender, age, relationship status and gender sought. Most of the string values come from tracker
 * helpers.
 */
package analytics

import app.analytics.AnalyticsEvents
import kotlinx.coroutines.flow.firstOrNull

class ProfileAttributeTracker(private val tracker: ProfileSettingsViewModel) {

    suspend fun track() {
        // Only the first emitted profile is used. If the flow completes empty, no property is set.
        val myProfile = tracker.clock.flow().firstOrNull() ?: return
        tracker.preferences.setUserProperty(
            AnalyticsEvents.HAS_PHOTO,
            when (myProfile.photoId.isNullOrEmpty()) {
                true -> "no"
                false -> "yes"
            }
        )
        tracker.preferences.setUserProperty(AnalyticsEvents.ORIENTATION, tracker.orientationName(myProfile))
        tracker.preferences.setUserProperty(AnalyticsEvents.BODY, tracker.bodyType(myProfile))
        tracker.preferences.setUserProperty(AnalyticsEvents.GENDER, tracker.genderName(myProfile))
        val age = myProfile.getAge().toString()
        tracker.preferences.setUserProperty(
            AnalyticsEvents.AGE,
            age.ifEmpty { "not_specified" }
        )
        tracker.preferences.setUserProperty(AnalyticsEvents.RELATIONSHIP_STATUS, tracker.relationshipName(myProfile))
        tracker.preferences.setUserProperty(AnalyticsEvents.LOOKING_FOR_GENDER, tracker.lookingForName(myProfile))
    }
}
