package router.parcel

import android.os.Parcel
import android.os.Parcelable

import com.evrevel.love.dating.meet.friends.router.api.FlowTag

/**
 * Reads back the single string written for a FlowTag.
 */
internal class FlowTagCreator : Parcelable.Creator<FlowTag> {
    /**
     * FlowTag.writeToParcel always writes its tag, so the string read back is never null.
     */
    override fun createFromParcel(parcel: Parcel) = FlowTag(parcel.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<FlowTag>(size)
}
