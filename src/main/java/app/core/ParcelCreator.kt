package app.core

import android.os.Parcel
import android.os.Parcelable

/**
 * A Parcelable.Creator whose [read] builds the value from a parcel, reading the fields in the
 * order that the class's writeToParcel wrote them. [type] is the element type of the arrays that
 * [newArray] makes.
 */
class ParcelCreator<T>(private val type: Class<T>, private val read: (Parcel) -> T) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = read(source)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}
