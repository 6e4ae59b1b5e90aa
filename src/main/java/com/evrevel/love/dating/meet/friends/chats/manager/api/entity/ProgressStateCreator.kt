/*
 * Follows the same pattern for Progress: it reads and drops the one int that
 * Progress.writeToParcel writes, then returns the shared Progress object.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

import android.os.Parcel
import android.os.Parcelable

class ProgressStateCreator : Parcelable.Creator<ChatMessage.State.Progress> {
    override fun createFromParcel(source: Parcel): ChatMessage.State.Progress {
        source.readInt()
        return ChatMessage.State.Progress
    }

    override fun newArray(size: Int) = arrayOfNulls<ChatMessage.State.Progress>(size)
}
