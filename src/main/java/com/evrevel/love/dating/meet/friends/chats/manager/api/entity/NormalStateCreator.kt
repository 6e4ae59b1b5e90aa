/*
 * Returns the single Normal object; the int it reads is the marker that Normal.writeToParcel
 * writes, consumed so the read mirrors the write.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

import android.os.Parcel
import android.os.Parcelable

class NormalStateCreator : Parcelable.Creator<ChatMessage.State.Normal> {
    override fun createFromParcel(source: Parcel): ChatMessage.State.Normal {
        source.readInt()
        return ChatMessage.State.Normal
    }

    override fun newArray(size: Int) = arrayOfNulls<ChatMessage.State.Normal>(size)
}
