package app.credits

import analytics.CreditsSpentCounter
import analytics.ProfileSettingsViewModel
import userproperties.UserPropertiesManager

/**
 * Adds [spent] credits to the user property of credits spent; run by [store] in the background.
 */
class SpentCreditsUpdate(
    private val spent: Int,
    private val store: UserPropertiesManager,
) : suspend () -> Unit {

    override suspend fun invoke() {
        CreditsSpentCounter(spent, store as ProfileSettingsViewModel).track()
    }
}
