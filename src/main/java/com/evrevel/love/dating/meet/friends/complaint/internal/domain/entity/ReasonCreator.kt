/*
 * Parcelable creator for Reason. It hands the parcel to Reason's constructor, which also reads the
 * nested children, and makes null-filled arrays of the requested size.
 */
package com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity

import android.os.Parcel
import android.os.Parcelable

internal class ReasonCreator : Parcelable.Creator<Reason> {

    override fun createFromParcel(parcel: Parcel): Reason {
        return Reason(parcel)
    }

    override fun newArray(size: Int): Array<Reason?> {
        return arrayOfNulls(size)
    }
}
