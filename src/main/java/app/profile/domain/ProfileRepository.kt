package app.profile.domain

import app.config.Gender
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's profile as the app edits it: each call saves one field on the server and
 * then in the kept copy (ProfileRepositoryImpl).
 */
interface ProfileRepository {
    /** Loads the profile from the server into the kept copy, then follows the kept copy. */
    fun observePage(profileType: Int, profileId: String): Flow<Any?>

    suspend fun fetchProfile(email: String)

    suspend fun fetchByDate(token: Date)

    suspend fun fetchById(userId: Int?)

    suspend fun saveProfile(profile: MyProfile.Data)

    suspend fun saveSettings(status: Gender)

    suspend fun fetchByToken(email: String)

    suspend fun fetchByEmail(userId: String)

    suspend fun saveAll(profile: List<Gender>)

    suspend fun deleteById(userId: Int)

    suspend fun fetchCount(userId: Int)

    suspend fun deleteByName(userId: String)

    suspend fun fetchByHandle(userId: String)

    suspend fun fetchPhotos(userId: Int?)

    suspend fun fetchFriends(userId: Int?)
}
