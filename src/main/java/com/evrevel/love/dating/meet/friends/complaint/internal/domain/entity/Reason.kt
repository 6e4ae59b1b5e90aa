/*
 * Complaint reason holding resource ids and a list of child reasons, written to a Parcel field by
 * field. Reading must mirror the write order: four ints, the child count, then each child's three
 * ints.
 */
package com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class Reason(
    val id: Int,
    val nameRes: Int,
    val messageRes: Int,
    @DrawableRes val iconRes: Int,
    val childReasonList: List<Child>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<Child>(size).apply {
                repeat(size) {
                    add(Child.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(nameRes)
        writeInt(messageRes)
        writeInt(iconRes)
        writeInt(childReasonList.size)
        // Children are written inline through their own writeToParcel, with no type header. That
        // is why the reading constructor calls Child.CREATOR directly.
        childReasonList.forEach { it.writeToParcel(this, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Reason> = ReasonCreator()
    }

    data class Child(
        val id: Int,
        val nameRes: Int,
        val isCustomReason: Boolean
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeInt(nameRes)
            writeInt(if (isCustomReason) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Child> = ChildCreator()
        }
    }
}
