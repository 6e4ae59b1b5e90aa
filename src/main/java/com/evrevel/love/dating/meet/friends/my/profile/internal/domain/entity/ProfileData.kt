/*
 * Wraps a MyProfile with its photo URLs and three optional text attributes so they can be passed
 * around as a Parcelable. writeToParcel writes the profile, photo list, body type, relationship
 * status and sexuality in that order, and CREATOR reads them back in the same order. Equality and
 * hashing are by value over all five fields.
 */
package com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import app.core.ParcelCreator

class ProfileData(
    raw: MyProfile,
    photos: ArrayList<String?>,

    val bodyType: String?,
    val relationshipStatus: String?,
    val sexuality: String?,
) : Parcelable {

    val raw: MyProfile = raw

    /**
     * Null entries in the list are kept; writeStringList and createStringArrayList both carry them
     * through.
     */
    val photos: List<String?> = photos

    /** The profile, under the name that the preview reads. */
    val profile: MyProfile get() = raw

    override fun toString(): String =
        "ProfileData(raw=$raw, photos=$photos, bodyType=$bodyType, relationshipStatus=$relationshipStatus, sexuality=$sexuality)"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(raw, flags)
        dest.writeStringList(photos)
        dest.writeString(bodyType)
        dest.writeString(relationshipStatus)
        dest.writeString(sexuality)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileData) return false
        val data = other
        if (raw != data.raw) return false
        if (photos != data.photos) return false
        if (bodyType != data.bodyType) return false
        if (relationshipStatus != data.relationshipStatus) return false
        if (sexuality != data.sexuality) return false
        return true
    }

    /**
     * Standard 31-multiplier chaining over raw, photos, bodyType, relationshipStatus, sexuality,
     * with null strings counting as 0.
     */
    override fun hashCode(): Int {
        val rawHash = raw.hashCode() * 31
        val photosHash = (photos.hashCode() + rawHash) * 31
        val bodyTypeHash = (photosHash + (bodyType?.hashCode() ?: 0)) * 31
        val statusHash = (bodyTypeHash + (relationshipStatus?.hashCode() ?: 0)) * 31
        return statusHash + (sexuality?.hashCode() ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileData> = ParcelCreator(ProfileData::class.java) {
            @Suppress("DEPRECATION")
            ProfileData(it.readParcelable(MyProfile::class.java.classLoader)!!, it.createStringArrayList()!!, it.readString(), it.readString(), it.readString())
        }
    }
}
