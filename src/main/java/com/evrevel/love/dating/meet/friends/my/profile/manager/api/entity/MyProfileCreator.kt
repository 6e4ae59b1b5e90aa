/*
 * Rebuilds a MyProfile from a parcel by reading each field in a fixed sequence. The nested
 * LookingFor and Data are read through their own CREATORs, and the values go to the constructor by
 * position.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity

import android.os.Parcel
import android.os.Parcelable
import app.config.Gender
import java.util.Date

/** Reads a MyProfile in the order that MyProfile.writeToParcel writes it. */
class MyProfileCreator : Parcelable.Creator<MyProfile> {
    override fun createFromParcel(parcel: Parcel): MyProfile {
        val id = parcel.readInt()
        // Each !! read throws NullPointerException when a null string was written; a field read
        // out of order shifts every later read.
        val publicId = parcel.readString()!!
        val name = parcel.readString()!!
        val photoId = parcel.readString()
        val email = parcel.readString()
        val aboutMe = parcel.readString()
        val location = parcel.readString()
        val lookingFor = MyProfile.LookingFor.CREATOR.createFromParcel(parcel)
        // An unknown gender name makes valueOf throw IllegalArgumentException.
        val gender = Gender.valueOf(parcel.readString()!!)
        val birthday = parcel.readSerializable() as Date?
        // Each nullable int is a presence flag, then the value only when the flag is nonzero.
        val relationshipStatusId = if (parcel.readInt() == 0) null else parcel.readInt()
        // Flag 1 followed by 7 yields 7; flag 0 yields null and reads no value, so the next field
        // starts right after the flag.
        val bodyTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
        val sexualityId = if (parcel.readInt() == 0) null else parcel.readInt()
        val language = parcel.readString()!!
        val data = MyProfile.Data.CREATOR.createFromParcel(parcel)
        val age = if (parcel.readInt() == 0) null else parcel.readInt()
        return MyProfile(
            id, publicId, name, photoId, email, aboutMe, location, lookingFor, gender, birthday,
            relationshipStatusId, bodyTypeId, sexualityId, language, data, age,
        )
    }

    override fun newArray(size: Int): Array<MyProfile?> {
        return arrayOfNulls(size)
    }
}
