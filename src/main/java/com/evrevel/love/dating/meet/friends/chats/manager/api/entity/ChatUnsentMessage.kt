/*
 * Pairs an id with draft text and parcels both as two strings. Its equals, hashCode and toString
 * are written out by hand and give the same results a data class would give over these two
 * properties.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

import android.os.Parcel
import android.os.Parcelable

class ChatUnsentMessage(
        val id: String,
        val text: String,
) : Parcelable {
    override fun toString() = "ChatUnsentMessage(id=$id, text=$text)"

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChatUnsentMessage) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (text != other.text) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatUnsentMessage> {
            // Constructor arguments are evaluated left to right, so the first string read becomes
            // id, matching writeToParcel; a null string throws through !!.
            override fun createFromParcel(source: Parcel) = ChatUnsentMessage(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ChatUnsentMessage>(size)
        }
    }
}
