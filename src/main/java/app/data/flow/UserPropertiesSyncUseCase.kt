/*
 * Stores a new age range in the profile manager, minimum first and then maximum, then has the user
 * properties manager track profile attributes with both values set.
 */
package app.data.flow

import profile.MyProfileManager
import app.usecase.SuspendUseCase
import userproperties.UserPropertiesManager

class UserPropertiesSyncUseCase(val myProfileManager: MyProfileManager,
                                val userPropertiesManager: UserPropertiesManager) :
    SuspendUseCase<MinMaxParams, Unit>() {

    override suspend fun execute(c: MinMaxParams) {
        myProfileManager.setMinAge(c.min)
        myProfileManager.setMaxAge(c.max)
        userPropertiesManager.trackProfileAttributes()
    }
}
