package app.profile.repository

import app.config.Gender
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * One store of the signed-in user's profile: the server (RemoteProfileApi) or the kept copy
 * (ProfileEditor). Each call saves one field.
 */
interface ProfileDataSource {
    suspend fun saveProfile(profile: MyProfile)

    /** The profile's gender. */
    suspend fun saveSettings(gender: Gender)

    /** The genders looked for. */
    suspend fun saveList(list: List<Gender>)

    /** The name. */
    suspend fun fetchByName(s: String)

    /** The about-me text. */
    suspend fun loadBio(s: String)

    suspend fun setMinAge(i: Int)

    suspend fun setMaxAge(i: Int)

    /** The avatar photo. */
    suspend fun loadPhotos(s: String)

    /** Uploads a photo and gives its id. */
    suspend fun loadInterests(s: String): String?

    fun observeProfile(profileType: Int, profileId: String): Flow<MyProfile?>

    /** The location. */
    suspend fun loadLocation(s: String)

    /** The relationship status. */
    suspend fun loadScore(integer: Int?)

    /** The body type. */
    suspend fun loadRank(integer: Int?)

    /** The interface language. */
    suspend fun loadStatus(s: String)

    suspend fun setBirthDate(date: Date)

    /** The sexuality. */
    suspend fun updateAge(integer: Int?)

    /** The frontend data. */
    suspend fun updateProfile(data: MyProfile.Data)

    suspend fun clear()
}
