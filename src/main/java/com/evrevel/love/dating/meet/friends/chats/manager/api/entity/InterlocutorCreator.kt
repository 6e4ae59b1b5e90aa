/*
 * Rebuilds an Interlocutor: a leading 0 means a null id with no id slot, otherwise the next int is
 * the id, so the ints 1 and 42 give id 42.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

import android.os.Parcel
import android.os.Parcelable

class InterlocutorCreator : Parcelable.Creator<Chat.Interlocutor> {
    override fun createFromParcel(source: Parcel) = Chat.Interlocutor(
            id = if (source.readInt() == 0) null else source.readInt(),
            name = source.readString()!!,
            avatarId = source.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<Chat.Interlocutor>(size)
}
