/*
 * Writes a user filter back, sending genders and age bounds to the profile manager and the online
 * flag to the settings store.
 */
package app.common.session

import app.filter.UserFilter
import profile.MyProfileManager
import app.prefs.StatsStore
import app.usecase.UseCase

class LookingForSaver(
    private val settingsManager: StatsStore,
    private val myProfileManager: MyProfileManager,
) : UseCase<UserFilter, Unit>(5) {
    override suspend fun execute(filter: UserFilter) {
        myProfileManager.setLookingFor(filter.genders)
        // The age Size holds the minimum age as width and the maximum as height.
        myProfileManager.setMinAge(age = filter.age.width)
        myProfileManager.setMaxAge(age = filter.age.height)
        settingsManager.setLookingForOnline(filter.online)
    }
}
