package app.core

import android.os.Parcel
import android.os.Parcelable

/**
 * A Parcelable.Creator whose [read] builds the value from a parcel, reading the fields in the
 * order that the class's writeToParcel wrote them.
 */
class ParcelCreator<T>(private val read: (Parcel) -> T) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = read(source)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>
}
