/*
 * Decodes the LookingFor parcel layout: a presence flag, then an Age if the flag is nonzero, then
 * a gender count and that many gender names. A null name throws at the non-null assertion, and an
 * unknown name throws from Gender.valueOf.
 */
package com.evrevel.love.dating.meet.friends.hot.or.not.internal.presentation.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrevel.love.dating.meet.friends.hot.or.not.internal.presentation.entity.BrivoFenItem.LookingFor
import com.evrevel.love.dating.meet.friends.hot.or.not.internal.presentation.entity.BrivoFenItem.LookingFor.Age
import app.config.Gender
import java.util.ArrayList

class LookingForCreator : Parcelable.Creator<LookingFor> {

    override fun createFromParcel(parcel: Parcel): LookingFor {
        // Any nonzero flag counts as present; the writer only ever writes 0 or 1.
        val age = if (parcel.readInt() == 0) {
            null
        } else Age.CREATOR.createFromParcel(parcel)
        val count = parcel.readInt()
        val list = ArrayList<Gender>(count)
        // A count of zero skips the loop and yields an empty gender list.
        for (i in 0..<count) {
            list.add(Gender.valueOf(parcel.readString()!!))
        }
        return LookingFor(age, list)
    }

    override fun newArray(size: Int): Array<LookingFor?> = arrayOfNulls(size)
}
