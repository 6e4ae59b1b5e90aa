/*
 * Rebuilds a Chat in the order Chat.writeToParcel wrote it; MutableList runs its lambda for each
 * index in ascending order, so messages come back in their original sequence.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

import android.os.Parcel
import android.os.Parcelable

class ChatCreator : Parcelable.Creator<Chat> {
    override fun createFromParcel(source: Parcel) = Chat(
            id = source.readString()!!,
            interlocutor = Chat.Interlocutor.CREATOR.createFromParcel(source),
            favourite = source.readInt() != 0,
            messages = MutableList(source.readInt()) { ChatMessage.CREATOR.createFromParcel(source) }
    )

    override fun newArray(size: Int) = arrayOfNulls<Chat>(size)
}
