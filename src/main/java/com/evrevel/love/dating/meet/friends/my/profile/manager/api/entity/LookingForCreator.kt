/*
 * Mirrors LookingFor.writeToParcel: it reads a gender count, then that many names resolved through
 * Gender.valueOf, then the nested Age through its own creator. An unknown name makes valueOf
 * throw, and a null string fails the !!.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity

import android.os.Parcel
import android.os.Parcelable
import app.config.Gender
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile.LookingFor
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile.LookingFor.Age

class LookingForCreator : Parcelable.Creator<LookingFor> {
    override fun createFromParcel(parcel: Parcel): LookingFor {
        val genders = List(parcel.readInt()) {
            Gender.valueOf(parcel.readString()!!)
        }
        val age = Age.CREATOR.createFromParcel(parcel)
        return LookingFor(genders, age)
    }

    override fun newArray(size: Int): Array<LookingFor?> {
        return arrayOfNulls(size)
    }
}
