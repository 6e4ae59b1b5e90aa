/*
 * Rebuilds an Age from a parcel by reading two ints, minimum then maximum, the order
 * Age.writeToParcel writes them.
 */
package com.evrevel.love.dating.meet.friends.hot.or.not.internal.presentation.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrevel.love.dating.meet.friends.hot.or.not.internal.presentation.entity.BrivoFenItem.LookingFor.Age

class AgeCreator : Parcelable.Creator<Age> {
    override fun createFromParcel(parcel: Parcel): Age = Age(parcel.readInt(), parcel.readInt())

    override fun newArray(size: Int): Array<Age?> = arrayOfNulls(size)
}
