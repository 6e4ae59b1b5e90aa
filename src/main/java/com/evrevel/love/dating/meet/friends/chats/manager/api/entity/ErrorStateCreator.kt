/*
 * Rebuilds an Error state by reading code and then reason, the order Error.writeToParcel uses;
 * either may come back null.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

import android.os.Parcel
import android.os.Parcelable

class ErrorStateCreator : Parcelable.Creator<ChatMessage.State.Error> {
    override fun createFromParcel(source: Parcel) = ChatMessage.State.Error(
            code = source.readString(),
            reason = source.readString(),
    )

    override fun newArray(size: Int) = arrayOfNulls<ChatMessage.State.Error>(size)
}
