/*
 * Reads a ChatMessage back in the order ChatMessage.writeToParcel wrote it, which relies on named
 * arguments being evaluated in source order. Each !! throws on a null string, and
 * MessageType.valueOf throws for a name the enum lacks.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

import android.os.Parcel
import android.os.Parcelable
import app.config.MessageType
import java.util.Date

class ChatMessageCreator : Parcelable.Creator<ChatMessage> {
    override fun createFromParcel(source: Parcel) = ChatMessage(
            id = source.readString()!!,
            messageId = source.readLong(),
            chatId = source.readString()!!,
            out = source.readInt() != 0,
            hidden = source.readInt() != 0,
            read = source.readInt() != 0,
            locked = source.readInt() != 0,
            type = MessageType.valueOf(source.readString()!!),
            text = source.readString()!!,
            state = source.readParcelable(ChatMessage::class.java.classLoader)!!,
            date = source.readSerializable() as Date,
    )

    override fun newArray(size: Int) = arrayOfNulls<ChatMessage>(size)
}
