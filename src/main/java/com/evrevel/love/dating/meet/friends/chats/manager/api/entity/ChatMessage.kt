/*
 * Holds one chat message with its delivery State and writes it to a Parcel that ChatMessageCreator
 * reads back in the same field order. Equality and hashing are hand-written so the id counts only
 * when the state is not Normal, which makes two Normal messages that differ only in id equal. Each
 * State subclass parcels itself and is paired with its own creator.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

import android.os.Parcel
import android.os.Parcelable
import app.config.MessageType
import java.util.Date

data class ChatMessage(
        val id: String,
        val messageId: Long = NON_PERSISTED,
        val chatId: String,
        val out: Boolean = true,
        val hidden: Boolean = false,
        val read: Boolean = true,
        val locked: Boolean = false,
        val type: MessageType,
        val text: String,
        val state: State,
        val date: Date,
) : Parcelable {
    /**
     * A message counts as saved once messageId differs from NON_PERSISTED, which is the
     * constructor default.
     */
    val isPersisted get() = messageId != NON_PERSISTED

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChatMessage) {
            return false
        }
        // The id check is skipped only for Normal state; the state comparison below still rejects
        // a Normal message against any other kind, so the relation stays symmetric.
        when (state.kind == StateKind.Normal) {
            true -> Unit
            else -> if (id != other.id) {
                return false
            }
        }
        if (messageId != other.messageId) {
            return false
        }
        if (chatId != other.chatId) {
            return false
        }
        if (out != other.out) {
            return false
        }
        if (hidden != other.hidden) {
            return false
        }
        if (read != other.read) {
            return false
        }
        if (locked != other.locked) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (state != other.state) {
            return false
        }
        if (date != other.date) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Leaves id out for Normal state, as equals does, so equal messages hash alike. The Long
        // accumulator takes messageId directly and keeps only its low 32 bits at toInt; for
        // example, an unsaved Normal message starts at 0, then 31*0 + -1 gives -1.
        var result: Long = if (state.kind == StateKind.Normal) 0L else id.hashCode().toLong()
        result = 31 * result + messageId
        result = 31 * result + chatId.hashCode()
        result = 31 * result + if (out) 1231 else 1237
        result = 31 * result + if (hidden) 1231 else 1237
        result = 31 * result + if (read) 1231 else 1237
        result = 31 * result + if (locked) 1231 else 1237
        result = 31 * result + type.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + date.hashCode()
        return result.toInt()
    }

    /**
     * kind feeds equals, hashCode and toRecord; the two objects each write a single int 1 that
     * their creators read and discard.
     */
    sealed class State(val kind: StateKind) : Parcelable {
        data object Normal : State(StateKind.Normal) {
            @JvmField
            val CREATOR = NormalStateCreator()

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        data object Progress : State(StateKind.Progress) {
            @JvmField
            val CREATOR = ProgressStateCreator()

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        data class Error(
                val code: String?,
                val reason: String?,
        ) : State(StateKind.Error) {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(code)
                dest.writeString(reason)
            }

            companion object {
                @JvmField
                val CREATOR = ErrorStateCreator()
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Field order here is the contract with ChatMessageCreator; type travels as its enum name and
     * date as a Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(messageId)
        dest.writeString(chatId)
        dest.writeInt(if (out) 1 else 0)
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeInt(if (read) 1 else 0)
        dest.writeInt(if (locked) 1 else 0)
        dest.writeString(type.name)
        dest.writeString(text)
        // writeParcelable stores the state's class name ahead of its fields, so the reader can
        // find that subclass's CREATOR.
        dest.writeParcelable(state, flags)
        dest.writeSerializable(date)
    }

    companion object {
        const val NON_PERSISTED = -1L

        @JvmField
        val CREATOR = ChatMessageCreator()
    }
}
