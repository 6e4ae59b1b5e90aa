/*
 * Keeps the current user's profile in one state flow and offers edits that each replace it with a
 * changed copy. The flow comes from a property delegate built on the given storage, with null as
 * its initial value. Each edit reads the current value and returns without change when it is null,
 * so saveProfile must run before any other edit takes effect. Otherwise the edit writes a copy
 * with one field replaced, and clear sets the value back to null. observeProfile hands out this
 * same flow, so collectors see every replacement.
 */
package profile

import app.config.Gender
import app.image.yearsSince
import app.profile.repository.ProfileDataSource
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import delegate.ObservableDelegate
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import storage.StateStorage

class ProfileEditor(storage: StateStorage): ProfileDataSource {

    // Current profile state, supplied by the delegate for this property.
    private val _profile: MutableStateFlow<MyProfile?> by ObservableDelegate(storage) { null }

    override suspend fun saveProfile(profile: MyProfile) {
        _profile.value = profile
    }

    override suspend fun saveSettings(gender: Gender) {
        val profile = _profile.value ?: return
        _profile.value = profile.copy(
            gender = gender
        )
    }

    override suspend fun saveList(list: List<Gender>) {
        // Only the genders inside lookingFor change, and its other fields are kept from the
        // current value.
        val profile = _profile.value ?: return
        _profile.value = profile.copy(
            lookingFor = profile.lookingFor.copy(
                genders = list
            )
        )
    }

    override suspend fun fetchByName(s: String) {
        val profile = _profile.value ?: return
        _profile.value = profile.copy(
            name = s
        )
    }

    override suspend fun loadBio(s: String) {
        val profile = _profile.value ?: return
        _profile.value = profile.copy(
            aboutMe = s
        )
    }

    override suspend fun setMinAge(i: Int) {
        val profile = _profile.value ?: return
        // The current maxAge is carried over and no ordering check is made. With a range of 18 to
        // 30, setMinAge(25) stores 25 to 30, and setMinAge(40) stores 40 to 30.
        _profile.value = profile.copy(
            lookingFor = profile.lookingFor.copy(
                age = MyProfile.LookingFor.Age(
                    minAge = i,
                    maxAge = profile.lookingFor.age.maxAge
                )
            )
        )
    }

    override suspend fun setMaxAge(i: Int) {
        val profile = _profile.value ?: return
        _profile.value = profile.copy(
            lookingFor = profile.lookingFor.copy(
                age = MyProfile.LookingFor.Age(
                    minAge = profile.lookingFor.age.minAge,
                    maxAge = i
                )
            )
        )
    }

    override suspend fun loadPhotos(s: String) {
        val profile = _profile.value ?: return
        _profile.value = profile.copy(
            photoId = s
        )
    }

    override suspend fun loadInterests(s: String) : String? {
        return ""
    }

    override fun observeProfile(
        i: Int,
        s: String
    ): Flow<MyProfile?> {
        // Because this is a StateFlow, a new collector first gets the current profile or null.
        // Assigning a value equal to the current one emits nothing.
        return _profile
    }

    override suspend fun loadLocation(s: String) {
        val profile = _profile.value ?: return
        _profile.value = profile.copy(
            location = s
        )
    }

    override suspend fun loadScore(integer: Int?) {
        val profile = _profile.value ?: return
        // The argument is stored as relationshipStatusId, and null clears that field.
        _profile.value = profile.copy(
            relationshipStatusId = integer
        )
    }

    override suspend fun loadRank(integer: Int?) {
        val profile = _profile.value ?: return
        _profile.value = profile.copy(
            bodyTypeId = integer
        )
    }

    override suspend fun loadStatus(s: String) {
        val profile = _profile.value ?: return
        _profile.value = profile.copy(
            language = s
        )
    }

    override suspend fun setBirthDate(date: Date) {
        val profile = _profile.value ?: return
        // Birthday and age are set in one copy, so observers never see one updated without the
        // other. Age is whatever yearsSince returns for this date at the moment of the call.
        _profile.value = profile.copy(
            birthday = date,
            age = date.yearsSince()
        )
    }

    override suspend fun updateAge(integer: Int?) {
        // Writes bodyTypeId, the same field loadRank sets, and null clears it.
        val profile = _profile.value ?: return
        _profile.value = profile.copy(
            bodyTypeId = integer
        )
    }

    override suspend fun updateProfile(data: MyProfile.Data) {
        val profile = _profile.value ?: return
        _profile.value = profile.copy(
            data = data
        )
    }

    override suspend fun clear() {
        _profile.value = null
    }
}
