package com.evrevel.love.dating.meet.friends.profile.manager.api.entity

import android.os.Parcel
import android.os.Parcelable
import app.config.Gender

/**
 * Another user's profile as the profile screen and chat show it, in the order the server's
 * getprofile answer gives its fields. avatarUrl and photos hold photo ids until a use case builds
 * their URLs.
 */
data class Profile(
    val id: Int,
    val name: String,
    val age: Int,
    val aboutMe: String,
    val publicId: String,
    val avatarUrl: String?,
    val birthdate: String,
    val country: Country,
    val city: String,
    val bodyType: String?,
    val relationshipStatus: String?,
    val lookingFor: LookingFor,
    val gender: Gender,
    val online: Boolean,
    val favorite: Boolean,
    val liked: Boolean,
    val sexuality: String?,
    val photos: List<String>,
    val media: List<String>,
) {
    data class Country(val code: String, val name: String)

    /** Who the user looks for: an age range, when both bounds are known, and the genders. */
    data class LookingFor(val age: Age?, val gender: List<Gender>) : Parcelable {
        /** Written as LookingForCreator reads it: 0 for no age (else 1 and the age), then the genders by name. */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (age == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                age.writeToParcel(dest, flags)
            }
            dest.writeInt(gender.size)
            gender.forEach { dest.writeString(it.name) }
        }

        override fun describeContents(): Int = 0

        data class Age(val minAge: Int, val maxAge: Int) : Parcelable {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(minAge)
                dest.writeInt(maxAge)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Age> = object : Parcelable.Creator<Age> {
                    override fun createFromParcel(parcel: Parcel) = Age(parcel.readInt(), parcel.readInt())

                    override fun newArray(size: Int): Array<Age?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LookingFor> = LookingForCreator()
        }
    }
}
