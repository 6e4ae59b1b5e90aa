package repository

import app.prefs.StatsStore
import app.terms.usecase.TERMS_OF_USE_ACCEPTED
import install.InstallInfo

/**
 * Decides whether the terms of use screen must be shown when a session starts. An organic install
 * signs up through the welcome screen, whose disclaimer accepts the terms; an install that came
 * through a campaign referrer (which can also sign the user in straight from the web) may never
 * have passed it, so it is asked once, until the screen stores the acceptance.
 */
class RemoteStore(
    private val statsStore: StatsStore,
    private val installInfo: InstallInfo,
) {

    fun isTermsOfUseRequired(): Boolean {
        if (statsStore.preferences.getBoolean(TERMS_OF_USE_ACCEPTED, false)) {
            return false
        }
        return !installInfo.isOrganic()
    }
}
