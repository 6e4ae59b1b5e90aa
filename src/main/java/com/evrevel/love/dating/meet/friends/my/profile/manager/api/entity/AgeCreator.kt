/*
 * Rebuilds an Age by reading minAge and then maxAge, the same order in which Age.writeToParcel
 * writes them. newArray returns a null-filled array of the requested size.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile.LookingFor.Age

class AgeCreator : Parcelable.Creator<Age> {
    override fun createFromParcel(parcel: Parcel): Age {
        return Age(parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<Age?> {
        return arrayOfNulls(size)
    }
}
