/*
 * A parcelable profile model holding nested Data and LookingFor, with Age nested inside
 * LookingFor. Each type writes its fields in a fixed order, and its separate creator class must
 * read them back in that same order. Nested types are written inline through their own
 * writeToParcel. Nullable ints carry a 0/1 presence marker before the value. The stored age stays
 * private and is read through getAge.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity

import android.os.Parcel
import android.os.Parcelable
import app.config.Gender
import app.image.getYearsSince
import java.util.Date

data class MyProfile(
    val id: Int,
    val publicId: String,
    val name: String,
    val photoId: String?,
    val email: String?,
    val aboutMe: String?,
    val location: String?,
    val lookingFor: LookingFor,
    val gender: Gender,
    val birthday: Date?,
    val relationshipStatusId: Int?,
    val bodyTypeId: Int?,
    val sexualityId: Int?,
    val language: String,
    val data: Data,
    private val age: Int?,
) : Parcelable {
    /**
     * Uses the stored age only if it is positive, otherwise the years since birthday, otherwise 0.
     * For example, age 0 with a birthday falls through to getYearsSince, and age null with no
     * birthday returns 0.
     */
    fun getAge(): Int {
        return age.takeIf { it != null && it > 0 }
            ?: birthday?.getYearsSince()
            ?: 0
    }

    data class Data(
        val isAdsOff: Boolean,
        val unlockedPhotoIds: List<String>,
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAdsOff) 1 else 0)
            dest.writeStringList(unlockedPhotoIds)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = DataCreator()
        }
    }

    data class LookingFor(val genders: List<Gender>, val age: Age) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(genders.size)
            genders.forEach { dest.writeString(it.name) }
            age.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A plain class whose hand-written equals and hashCode compare both bounds. toString gives
         * "18-35" when minAge is 18 and maxAge is 35.
         */
        class Age(val minAge: Int, val maxAge: Int) : Parcelable {
            override fun toString(): String {
                return "$minAge-$maxAge"
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Age) return false

                if (minAge != other.minAge) return false
                if (maxAge != other.maxAge) return false

                return true
            }

            /**
             * For example, 18 and 35 give 31 * 18 + 35 = 593.
             */
            override fun hashCode(): Int {
                var result = minAge
                result = 31 * result + maxAge
                return result
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(minAge)
                dest.writeInt(maxAge)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Age> = AgeCreator()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LookingFor> = LookingForCreator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyProfile> = MyProfileCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence of writes is the parcel layout. Reordering, adding or removing a write must be
     * matched in MyProfileCreator, or the later fields are read from the wrong positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(publicId)
        dest.writeString(name)
        dest.writeString(photoId)
        dest.writeString(email)
        dest.writeString(aboutMe)
        dest.writeString(location)
        lookingFor.writeToParcel(dest, flags)
        dest.writeString(gender.name)
        dest.writeSerializable(birthday)
        // Null writes only 0. A value writes 1 followed by the value, so a bodyTypeId of 3 becomes
        // 1, 3.
        if (relationshipStatusId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relationshipStatusId)
        }
        if (bodyTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bodyTypeId)
        }
        if (sexualityId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sexualityId)
        }
        dest.writeString(language)
        data.writeToParcel(dest, flags)
        // The raw age is written with the same marker scheme, so a zero or negative age survives
        // the round trip, and getAge still ignores it.
        if (age == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(age)
        }
    }
}
