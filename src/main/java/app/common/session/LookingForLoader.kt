/*
 * Builds the user filter from the first stored profile's looking-for genders and age bounds, plus
 * the first saved online flag.
 */
package app.common.session

import app.filter.Size
import app.filter.UserFilter
import profile.MyProfileManager
import app.usecase.NoParams
import app.prefs.StatsStore
import app.usecase.UseCase
import kotlinx.coroutines.flow.firstOrNull

class LookingForLoader(
    private val settingsManager: StatsStore,
    private val myProfileManager: MyProfileManager
) : UseCase<NoParams, UserFilter>(5) {
    override suspend fun execute(params: NoParams): UserFilter {
        // Throws IllegalStateException if the profile flow ends empty or first yields null.
        val myProfile = checkNotNull(myProfileManager.flow().firstOrNull())
        // With no stored value, online defaults to true.
        val online = settingsManager.observeLookingForOnline().firstOrNull() ?: true
        return UserFilter(
            genders = myProfile.lookingFor.genders,
            age = Size(
                myProfile.lookingFor.age.minAge,
                myProfile.lookingFor.age.maxAge
            ),
            online = online
        )
    }
}
