/*
 * Reads MyProfile.Data in the order Data.writeToParcel writes it: an int where any nonzero value
 * means isAdsOff is true, then the photo id list. A missing list makes the !! throw.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile.Data

class DataCreator : Parcelable.Creator<Data> {
    override fun createFromParcel(parcel: Parcel): Data {
        return Data(parcel.readInt() != 0, parcel.createStringArrayList()!!)
    }

    override fun newArray(size: Int): Array<Data?> {
        return arrayOfNulls(size)
    }
}
