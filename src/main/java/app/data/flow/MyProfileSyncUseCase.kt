/*
 * Writes each field of the given profile into the profile manager, one setter at a time, then has
 * the user properties manager track the attributes. Tracking runs last so it sees every new value;
 * if a setter throws, the later fields and the tracking are skipped.
 */
package app.data.flow

import app.image.minusDuration
import app.image.durationOfYears
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import profile.MyProfileManager
import app.usecase.SuspendUseCase
import userproperties.UserPropertiesManager
import java.util.Date

class MyProfileSyncUseCase(val myProfileManager: MyProfileManager,
                           val userPropertiesManager: UserPropertiesManager,) :
    SuspendUseCase<MyProfile, Unit>() {
    override suspend fun execute(profile: MyProfile) {
        myProfileManager.setName(profile.name)
        myProfileManager.setAboutMe(profile.aboutMe)
        myProfileManager.setLocation(profile.location)
        // A null birthday becomes the current date minus 18 years, so a profile without one is
        // stored as exactly 18.
        myProfileManager.setBirthday(profile.birthday ?: Date().minusDuration(18.durationOfYears()))
        myProfileManager.setGender(profile.gender)
        myProfileManager.setBodyType(profile.bodyTypeId)
        myProfileManager.setSexuality(profile.sexualityId)
        myProfileManager.setRelationshipStatus(profile.relationshipStatusId)
        myProfileManager.setLookingFor(profile.lookingFor.genders)
        myProfileManager.setMinAge(profile.lookingFor.age.minAge)
        myProfileManager.setMaxAge(profile.lookingFor.age.maxAge)
        userPropertiesManager.trackProfileAttributes()
    }

}
