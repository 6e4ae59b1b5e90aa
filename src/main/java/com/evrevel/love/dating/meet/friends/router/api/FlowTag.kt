/*
 * Wraps one tag string as a Parcelable value; equals and hashCode both use only that string, so
 * FlowTag("a") equals any other FlowTag("a").
 */
package com.evrevel.love.dating.meet.friends.router.api

import android.os.Parcel
import android.os.Parcelable

import router.parcel.FlowTagCreator

class FlowTag(
    val tag: String
) : Parcelable {
    override fun toString() = "FlowTag(tag=$tag)"
    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowTag) return false

        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FlowTag> = FlowTagCreator()
    }

    /**
     * Writes only the tag, so the parcel carries exactly the state that equals and hashCode
     * compare.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
    }
}
