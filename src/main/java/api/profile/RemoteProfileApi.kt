/*
 * Implements ProfileDataSource against a remote ProfileApi. Each setter puts one value into a map
 * keyed by the server's own field name and hands it to saveField, which posts the property key
 * with that map and turns a failed response into UnexpectedError. observeProfile builds a
 * MyProfile from three API calls made in order, filling in defaults, parsing the birth date and
 * decoding frontend JSON. The shared Moshi instance encodes RemoteProfile.Data in updateProfile
 * and decodes the same type in observeProfile, so both sides must stay in step.
 */
package api.profile

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote.RemoteProfile
import com.squareup.moshi.Moshi
import app.error.UnexpectedError
import fields.ProfileField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.ErrorLogger
import app.config.Gender
import app.profile.repository.ProfileDataSource
import utils.filterNotNullValues
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RemoteProfileApi(
    val config: Moshi,
    val api: ProfileApi
) : ProfileDataSource {

    override suspend fun loadRank(bodyType: Int?) {
        // When filterNotNullValues leaves the map empty, saveField returns without making a
        // request.
        saveField(ProfileField.BodyType, mapOf("body" to bodyType).filterNotNullValues())
    }

    override suspend fun updateProfile(data: MyProfile.Data) {
        val remoteData = RemoteProfile.Data(data.isAdsOff, data.unlockedPhotoIds)
        // The flags travel as a JSON string nested under defaultFrontendData, which is the field
        // observeProfile reads back and decodes with an adapter for the same type.
        val json = config.adapter(RemoteProfile.Data::class.java).toJson(remoteData)
        saveField(ProfileField.FrontendData, mapOf("defaultFrontendData" to json))
    }

    override suspend fun setMinAge(age: Int) {
        saveField(ProfileField.LookingForMinAge, mapOf("lookingForMinAge" to age))
    }

    override suspend fun clear() {
        throw UnsupportedOperationException()
    }

    override suspend fun setMaxAge(age: Int) {
        saveField(ProfileField.LookingForMaxAge, mapOf("lookingForMaxAge" to age))
    }

    override suspend fun saveSettings(gender: Gender) {
        saveField(ProfileField.Gender, mapOf("gender" to gender.code))
    }

    override suspend fun loadBio(aboutMe: String) {
        saveField(ProfileField.AboutMe, mapOf("aboutMe" to aboutMe).filterNotNullValues())
    }

    /**
     * The flow is cold: each collection repeats the three calls in this order and emits one
     * profile at the end, and any exception thrown by a call reaches the collector.
     */
    override fun observeProfile(guid: Int, guidPayloadData: String): Flow<MyProfile> = flow {
        val remoteProfile = api.getMyProfile(guidPayloadData, guid)
        val editData = api.getUserEditData()
        val settings = api.getUserSettingsEditData()
        val id = remoteProfile.id
        // An empty photo id counts as no thumbnail, so "" becomes null.
        val thumbnail = remoteProfile.photoId?.takeIf { it.isNotEmpty() }
        val aboutMe = editData.aboutMe
        val genders = settings.lookingFor.map { Gender.fromCode(it) }
        // Each bound falls back on its own, e.g. min null and max 35 gives 18..35.
        val age = MyProfile.LookingFor.Age(editData.lookingForMinAge ?: 18, editData.lookingForMaxAge ?: 40)
        val lookingFor = MyProfile.LookingFor(genders, age)
        val gender = Gender.fromCode(editData.gender)
        // The birth date may come in either format; the first one that parses wins.
        val birthDate = editData.birthday?.let { value ->
            listOf("dd/MM/yyyy", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
                try {
                    // "31/12/1990" parses with the first pattern; "1990-12-31" throws
                    // ParseException there and parses with the second; if both throw, birthDate
                    // stays null.
                    SimpleDateFormat(pattern, Locale.US).parse(value)
                } catch (e: ParseException) {
                    null
                }
            }
        }
        // "ENG" is used when the server sends no UI language.
        val language = remoteProfile.languageUI ?: "ENG"
        val frontendData = remoteProfile.defaultFrontendData
        // Unreadable frontend data is logged and treated as missing.
        val remoteData = if (!frontendData.isNullOrEmpty()) {
            try {
                config.adapter(RemoteProfile.Data::class.java).fromJson(frontendData)
            } catch (e: Exception) {
                ErrorLogger.e(e)
                null
            }
        } else {
            null
        }
        // Missing, empty or undecodable data gives adsOff false and no unlocked photos, and null
        // fields in decoded data fall back to the same values one by one.
        val data = if (remoteData == null) {
            MyProfile.Data(false, emptyList())
        } else {
            MyProfile.Data(remoteData.adsOff ?: false, remoteData.unlockedPhotoIds ?: emptyList())
        }
        val profile = MyProfile(
            id,
            remoteProfile.publicId,
            remoteProfile.name,
            thumbnail,
            remoteProfile.email,
            aboutMe,
            editData.location,
            lookingFor,
            gender,
            birthDate,
            editData.relationshipStatusId,
            editData.bodyTypeId,
            editData.sexualityId,
            language,
            data,
            editData.age
        )
        emit(profile)
    }

    override suspend fun setBirthDate(date: Date) {
        // Dates are always written as yyyy-MM-dd, one of the two patterns observeProfile accepts,
        // and Locale.US keeps the digits ASCII.
        val birthDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        saveField(ProfileField.Birthday, mapOf("birthDate" to birthDate))
    }

    override suspend fun loadLocation(location: String) {
        saveField(ProfileField.Location, mapOf("location" to location).filterNotNullValues())
    }

    override suspend fun fetchByName(name: String) {
        saveField(ProfileField.Name, mapOf("login" to name))
    }

    override suspend fun saveList(genders: List<Gender>) {
        // Genders are sent as their codes, which observeProfile maps back through Gender.fromCode.
        saveField(ProfileField.LookingForGenders, mapOf("lookingFor" to genders.map { it.code }))
    }

    override suspend fun updateAge(sexuality: Int?) {
        saveField(ProfileField.Sexuality, mapOf("sexuality" to sexuality).filterNotNullValues())
    }

    override suspend fun loadScore(status: Int?) {
        saveField(ProfileField.RelationshipStatus, mapOf("relstat" to status).filterNotNullValues())
    }

    override suspend fun saveProfile(profile: MyProfile) {
        throw UnsupportedOperationException()
    }

    override suspend fun loadStatus(language: String) {
        saveField(ProfileField.Language, mapOf("language" to language))
    }

    override suspend fun loadPhotos(file: String) {
        api.setAvatar(mapOf("file" to file))
    }

    override suspend fun loadInterests(file: String): String {
        val response = api.uploadPhoto(mapOf("file" to file))
        // Surrounding quotes are stripped, so a response of "\"abc\"" yields abc; an "error"
        // reply, quoted or not, raises UnexpectedError instead of returning an id.
        val id = response.trim('"')
        if (id == "error") {
            throw UnexpectedError()
        }
        return id
    }

    suspend fun saveField(field: ProfileField, values: Map<String, Any?>) {
        // Nothing is sent when no value is left to save.
        if (values.isEmpty()) {
            return
        }
        // The request body has the shape {"property": field.key, "data": values}.
        val response = api.saveProfile(mapOf("property" to field.key, "data" to values))
        if (!response.success) {
            // The server's errorText is carried into the exception, which reaches the suspend
            // caller.
            throw UnexpectedError(response.errorText)
        }
    }
}
