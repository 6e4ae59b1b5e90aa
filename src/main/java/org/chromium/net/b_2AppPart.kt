package org.chromium.net

import app.config.Gender
import app.profile.api.ProfileApi

import com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile

import app.error.UnexpectedError

/**
 * The type of b depends on which method is used: each method casts b to the type it needs, so a
 * method called on an instance holding another kind of value throws ClassCastException.
 */
// Roles that were library internals merged in are dropped: Kotlin metadata's class header reader, kotlinx
// serialization's descriptor cache, a file descriptor channel source and kotlinx-coroutines' Task await listener.
class b_2(@JvmField var b: Any?)
{
    constructor() : this(null)

    suspend fun j(userId: String): Profile {
        val profile = (b as ProfileApi).getProfile(userId)
        val info = profile.data
        val id = info.id
        val gender = Gender.fromValue(info.gender)
        val country = Profile.Country(info.countryCode, info.countryName)
        val minAge = info.lookingForMinAge
        val maxAge = info.lookingForMaxAge
        var age: Profile.LookingFor.Age? = null
        // The age range is kept only when both bounds are present. With either one missing,
        // LookingFor gets a null age.
        if (minAge != null && maxAge != null) {
            age = Profile.LookingFor.Age(minAge, maxAge)
        }

        val lookingForGenders = profile.lookingFor.map { Gender.fromValue(it) }

        return Profile(id, info.name, info.age, info.aboutMe, info.publicId, info.avatarId, info.birthdate, country, info.city, info.bodyType, info.relationshipStatus, Profile.LookingFor(age, lookingForGenders), gender, info.online, info.favorite, info.liked, info.sexuality, profile.photos, profile.media)
    }

    suspend fun k(type: String): Any? {
        val like = (b as ProfileApi).postLike(mapOf("id" to type))
        if (like.success) {
            return like.status
        } else {
            // A failed like becomes an exception carrying the server's error text, so callers only
            // ever get a status back on success.
            throw UnexpectedError(like.errorText)
        }
    }
}
