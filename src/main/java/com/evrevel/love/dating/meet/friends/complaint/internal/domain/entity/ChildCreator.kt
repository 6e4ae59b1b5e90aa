/*
 * Parcelable creator for Reason.Child. It rebuilds a child through its Parcel constructor and
 * makes null-filled arrays of the requested size.
 */
package com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity

import android.os.Parcel
import android.os.Parcelable

internal class ChildCreator : Parcelable.Creator<Reason.Child> {

    override fun createFromParcel(parcel: Parcel): Reason.Child {
        return Reason.Child(parcel)
    }

    override fun newArray(size: Int): Array<Reason.Child?> {
        return arrayOfNulls(size)
    }
}
