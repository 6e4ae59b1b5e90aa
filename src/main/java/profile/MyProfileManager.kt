package profile

import utils.filterNotNullValues
import api.profile.ProfileApi
import app.error.UnexpectedError
import app.config.Gender
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote.RemoteProfile
import com.squareup.moshi.Moshi
import flow.collect.UnlockPhotos
import install.InstallInfo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import logging.ErrorLogger

/**
 * The signed-in user's own profile. It is loaded from the server on first use and kept in memory;
 * each setter saves one field on the server and then changes the kept profile, so collectors of
 * flow see the change.
 */
class MyProfileManager(
    private val api: ProfileApi,
    private val moshi: Moshi,
    private val installInfo: InstallInfo,
) {

    private val profile = MutableStateFlow<MyProfile?>(null)

    /** Counts the forced loads, so that flow emits after each, even when the profile is unchanged. */
    private val loads = MutableStateFlow(0)

    /** The kept profile and every later change; the first collection loads it when none is kept. */
    fun flow(): Flow<MyProfile> = flow {
        if (profile.value == null) {
            refreshProfile().collect()
        }
        emitAll(combine(profile.filterNotNull(), loads) { loaded, _ -> loaded })
    }

    /**
     * Loads the profile from the server, keeps it and emits it once. Three requests run in order;
     * a failing one ends the flow with its error.
     */
    fun refreshProfile(): Flow<MyProfile> = flow {
        val loaded = load()
        profile.value = loaded
        emit(loaded)
    }

    /** Forgets the kept profile, so the next session loads its own. */
    fun clearSession() {
        profile.value = null
    }

    suspend fun setName(name: String?) {
        // A null name is sent as null, not skipped.
        save("login", mapOf("login" to name)) { it.copy(name = name ?: it.name) }
    }

    suspend fun setAboutMe(aboutMe: String?) {
        save("aboutMe", mapOf("aboutMe" to aboutMe).filterNotNullValues()) { it.copy(aboutMe = aboutMe) }
    }

    suspend fun setLocation(location: String?) {
        save("location", mapOf("location" to location).filterNotNullValues()) { it.copy(location = location) }
    }

    /**
     * The date goes as yyyy-MM-dd, one of the two forms that loading reads. The loaded age is
     * dropped, so the profile's age is the one the new birthday gives.
     */
    suspend fun setBirthday(date: Date) {
        val birthDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        save("birthDate", mapOf("birthDate" to birthDate)) { it.copy(birthday = date, age = null) }
    }

    suspend fun setGender(gender: Gender) {
        save("gender", mapOf("gender" to gender.code)) { it.copy(gender = gender) }
    }

    suspend fun setBodyType(bodyType: Int?) {
        save("body", mapOf("body" to bodyType).filterNotNullValues()) { it.copy(bodyTypeId = bodyType) }
    }

    suspend fun setSexuality(sexuality: Int?) {
        save("sexuality", mapOf("sexuality" to sexuality).filterNotNullValues()) { it.copy(sexualityId = sexuality) }
    }

    suspend fun setRelationshipStatus(status: Int?) {
        save("relstat", mapOf("relstat" to status).filterNotNullValues()) { it.copy(relationshipStatusId = status) }
    }

    suspend fun setLookingFor(genders: List<Gender>) {
        save("lookingFor", mapOf("lookingFor" to genders.map { it.code })) {
            it.copy(lookingFor = it.lookingFor.copy(genders = genders))
        }
    }

    /** Keeps the maximum as it is, even when the new minimum is above it. */
    suspend fun setMinAge(age: Int) {
        save("lookingForMinAge", mapOf("lookingForMinAge" to age)) {
            it.copy(lookingFor = it.lookingFor.copy(age = MyProfile.LookingFor.Age(age, it.lookingFor.age.maxAge)))
        }
    }

    /** Keeps the minimum as it is, even when the new maximum is below it. */
    suspend fun setMaxAge(age: Int) {
        save("lookingForMaxAge", mapOf("lookingForMaxAge" to age)) {
            it.copy(lookingFor = it.lookingFor.copy(age = MyProfile.LookingFor.Age(it.lookingFor.age.minAge, age)))
        }
    }

    /**
     * Saves the photos that have been unlocked, in the frontend data (ads setting kept), when they
     * differ from the kept ones; repeated ids are saved once.
     */
    suspend fun updateProfileHandler(action: UnlockPhotos) {
        val ids = action.value.toSet().toList()
        val data = profile.value?.data
        if (data?.unlockedPhotoIds == ids) {
            return
        }
        val json = moshi.adapter(RemoteProfile.Data::class.java).toJson(RemoteProfile.Data(data?.isAdsOff ?: false, ids))
        save("defaultFrontendData", mapOf("defaultFrontendData" to json)) {
            it.copy(data = it.data.copy(unlockedPhotoIds = ids))
        }
    }

    /**
     * Turns ads off for this profile after a purchase: the frontend data is saved with the ads-off
     * flag set, the unlocked photos kept. Nothing is sent when ads are already off.
     */
    suspend fun resetAdsFlag() {
        val data = profile.value?.data
        if (data?.isAdsOff == true) {
            return
        }
        val ids = data?.unlockedPhotoIds ?: emptyList()
        val json = moshi.adapter(RemoteProfile.Data::class.java).toJson(RemoteProfile.Data(true, ids))
        save("defaultFrontendData", mapOf("defaultFrontendData" to json)) {
            it.copy(data = it.data.copy(isAdsOff = true))
        }
    }

    /** The interface language, e.g. from the device locale; a null one is sent as null. */
    suspend fun updateLocale(language: String?) {
        save("language", mapOf("language" to language)) { it.copy(language = language ?: it.language) }
    }

    /**
     * Uploads one photo, sent as its base64 data, and returns the id the server gave it. The server
     * quotes the id ("\"123\"" is 123); the bare word error means the upload failed.
     */
    suspend fun uploadPhoto(base64Data: String): String {
        val id = api.uploadPhoto(mapOf("file" to base64Data)).trim('"')
        if (id == "error") {
            throw UnexpectedError()
        }
        return id
    }

    /** Makes an uploaded photo the avatar, on the server and then in the kept profile. */
    suspend fun updateAvatar(photoId: String) {
        api.setAvatar(mapOf("file" to photoId))
        profile.value = profile.value?.copy(photoId = photoId)
    }

    /**
     * Loads the profile from the server again (always when force is set, else only when none is
     * kept), so collectors of flow see what the server now holds, e.g. new photos.
     */
    suspend fun refreshAuth(force: Boolean) {
        if (force || profile.value == null) {
            val loaded = load()
            // An unchanged profile emits again too: what is shown with it (e.g. the photos) may differ.
            if (loaded == profile.value) loads.value++ else profile.value = loaded
        }
    }

    /**
     * Saves one field: property names it and values holds what is sent. Nothing is sent when no
     * value is left; a refused save throws with the server's text and leaves the kept profile as it
     * was.
     */
    private suspend fun save(property: String, values: Map<String, Any?>, change: (MyProfile) -> MyProfile) {
        if (values.isEmpty()) {
            return
        }
        val response = api.saveProfile(mapOf("property" to property, "data" to values))
        if (!response.success) {
            throw IllegalStateException(response.errorText)
        }
        profile.value = profile.value?.let(change)
    }

    private suspend fun load(): MyProfile {
        val remoteProfile = api.getMyProfile(installInfo.getCampaignName() ?: "", installInfo.getSourceId())
        val editData = api.getUserEditData()
        val settings = api.getUserSettingsEditData()
        val genders = settings.lookingFor.map { Gender.fromCode(it) }
        // Missing age bounds default to 18 and 40.
        val age = MyProfile.LookingFor.Age(editData.lookingForMinAge ?: 18, editData.lookingForMaxAge ?: 40)
        // The birth date may come in either format; the first one that parses wins.
        val birthday = editData.birthday?.let { value ->
            listOf("dd/MM/yyyy", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
                try {
                    SimpleDateFormat(pattern, Locale.US).parse(value)
                } catch (e: ParseException) {
                    null
                }
            }
        }
        return MyProfile(
            id = remoteProfile.id,
            publicId = remoteProfile.publicId,
            name = remoteProfile.name,
            // An empty photo id is treated as missing.
            photoId = remoteProfile.photoId?.takeIf { it.isNotEmpty() },
            email = remoteProfile.email,
            aboutMe = editData.aboutMe,
            location = editData.location,
            lookingFor = MyProfile.LookingFor(genders, age),
            gender = Gender.fromCode(editData.gender),
            birthday = birthday,
            relationshipStatusId = editData.relationshipStatusId,
            bodyTypeId = editData.bodyTypeId,
            sexualityId = editData.sexualityId,
            // A missing language falls back to "ENG".
            language = remoteProfile.languageUI ?: "ENG",
            data = frontendData(remoteProfile.defaultFrontendData),
            age = editData.age,
        )
    }

    /** Unreadable frontend data is logged and read as none: ads on and no unlocked photos. */
    private fun frontendData(json: String?): MyProfile.Data {
        val remoteData = if (!json.isNullOrEmpty()) {
            try {
                moshi.adapter(RemoteProfile.Data::class.java).fromJson(json)
            } catch (e: Exception) {
                ErrorLogger.e(e)
                null
            }
        } else {
            null
        }
        return MyProfile.Data(remoteData?.adsOff ?: false, remoteData?.unlockedPhotoIds ?: emptyList())
    }
}
