/*
 * Models a chat with its interlocutor, favourite flag and message list, and flattens it into an
 * Android Parcel. ChatCreator and InterlocutorCreator rebuild it by reading fields in exactly the
 * order they are written here, so any change to a write sequence must be mirrored in the matching
 * reader.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

import android.os.Parcel
import android.os.Parcelable

data class Chat(
        val id: String,
        val interlocutor: Interlocutor,
        val favourite: Boolean,
        val messages: List<ChatMessage>,
) : Parcelable {
    data class Interlocutor(
            val id: Int?,
            val name: String,
            val avatarId: String?,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A presence flag precedes the optional id
            if (id == null) {
                // A null id writes only the 0 flag, with no id slot after it, so
                // InterlocutorCreator must skip its second read in that case.
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            dest.writeString(name)
            dest.writeString(avatarId)
        }

        companion object {
            @JvmField
            val CREATOR = InterlocutorCreator()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        interlocutor.writeToParcel(dest, flags)
        dest.writeInt(if (favourite) 1 else 0)
        // The count goes first so ChatCreator knows how many messages to read back.
        dest.writeInt(messages.size)
        messages.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = ChatCreator()
    }
}
