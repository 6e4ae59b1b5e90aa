/*
 * Rebuilds Profile.LookingFor from a Parcel in a fixed order: an int flag where 0 means no age,
 * then the optional Age, then a count followed by that many Gender names.
 */
package com.evrevel.love.dating.meet.friends.profile.manager.api.entity

import android.os.Parcel
import android.os.Parcelable
import app.config.Gender

class LookingForCreator : Parcelable.Creator<Profile.LookingFor> {
    override fun createFromParcel(parcel: Parcel) = Profile.LookingFor(
        age = when (parcel.readInt() == 0) {
            true -> null
            else -> Profile.LookingFor.Age.CREATOR.createFromParcel(parcel)
        },
        gender = List(parcel.readInt()) { Gender.valueOf(parcel.readString()!!) },
    )

    override fun newArray(size: Int): Array<Profile.LookingFor?> {
        return arrayOfNulls(size)
    }

}
