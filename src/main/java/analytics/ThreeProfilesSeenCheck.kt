/*
 * Adds the given profile id to a persisted set of seen ids. Once that set holds three or more
 * entries, it logs a three-profiles-seen event and sets a flag that stops further tracking.
 * OneDayReturnedCheck is launched first through the manager, so it runs even when this check
 * returns early.
 */
package analytics

import androidx.core.content.edit
import app.analytics.AnalyticsEvents

class ThreeProfilesSeenCheck(private val manager: ProfileSettingsViewModel, val profileId: String?) :
    suspend () -> Unit {

    override suspend fun invoke() {
        manager.launchCoroutine(OneDayReturnedCheck(manager))
        val statsStore = manager.sessionStore.preferences
        if (statsStore.getBoolean("three_profiles_seen", false)) {
            return
        }

        // The set is copied before adding, since a set returned by getStringSet should not be
        // changed in place. A repeated id does not grow it.
        val profilesSeen = (statsStore.getStringSet("profiles_seen", setOf()) ?: setOf()).toMutableSet()
        (profilesSeen as MutableCollection<String?>).add(profileId)
        statsStore.edit(commit = true) {
            putStringSet("profiles_seen", profilesSeen)
        }
        if (profilesSeen.size >= 3) {
            manager.preferences.logEventWithParams(AnalyticsEvents.THREE_PROFILES_SEEN, null)

            statsStore.edit(commit = true) {
                putBoolean("three_profiles_seen", true)
            }
        }
    }
}
