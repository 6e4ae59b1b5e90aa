/*
 * Saves a given profile through the repository's local source.
 */
package app.profile.repository

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile

class ProfileUpdater(
    private val repository: ProfileRepositoryImpl,
) {
    suspend fun updateProfile(profile: MyProfile) {
        repository.localSource.saveProfile(profile)
    }
}
