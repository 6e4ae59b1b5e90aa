package app.data.flow

import app.usecase.SuspendUseCase
import profile.MyProfileManager
import userproperties.UserPropertiesManager

/** Saves the own profile's name, then syncs the profile attributes as the other profile setters do. */
class UpdateNameUseCase(val myProfileManager: MyProfileManager,
                        val userPropertiesManager: UserPropertiesManager) :
    SuspendUseCase<String, Unit>() {

    override suspend fun execute(name: String) {
        myProfileManager.setName(name)
        userPropertiesManager.trackProfileAttributes()
    }
}
