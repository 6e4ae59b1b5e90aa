/*
 * Builds a live, date-ordered list of one chat's messages for display by combining the
 * repository's message stream with the current user's profile stream. Each time either stream
 * emits, every message is rewritten: photo messages get their text turned into an address, error
 * states get a localized reason, and each message gets a locked flag from isPhotoBlurred. The
 * profile stream only re-triggers the mapping when the profile id or its list of unlocked photo
 * ids changes, so other profile edits cause no rebuild.
 */
package app.chat.actions

import android.content.Context
import app.chat.repository.ChatRepository
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage.State
import config.ConfigManager
import billing.FlowUseCase
import app.config.MessageType
import com.evrevel.love.dating.meet.friends.R
import app.photo2.PhotoUrlBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import profile.MyProfileManager

class ChatMessagesUseCase(
    private val context: Context,
    private val imageManager: PhotoUrlBuilder,
    private val chatsManager: ChatRepository,
    private val configManager: ConfigManager,
    private val myProfileManager: MyProfileManager
) : FlowUseCase<Chat, List<ChatMessage>>() {

    override fun createFlow(params: Chat): Flow<List<ChatMessage>> {
        // combine emits nothing until both the message stream and the profile stream have produced
        // a value, then emits again whenever either one does.
        return chatsManager.observeMessages(params.id)
            .combine(
                myProfileManager.flow()
                    .distinctUntilChanged { old, new ->
                        old.id == new.id && old.data.unlockedPhotoIds == new.data.unlockedPhotoIds
                    }
            ) { messages, myProfile ->
                messages.map { message ->
                    var text = message.text
                    // The state is a var because error states are replaced by copies that carry a
                    // localized reason.
                    var state = message.state
                    when (message.type) {
                        MessageType.Text -> {
                        }
                        // Only photos in the Normal state are rewritten, so photos in Progress or
                        // Error keep their raw text.
                        MessageType.Photo -> {
                            if (state is State.Normal) {
                                // Own photos use the profile's id, falling back to the interlocutor's
                                val photoType = (if (message.out) myProfile.id else null) ?: params.interlocutor.id
                                // For example, an outgoing photo with profile id 42 is built with
                                // 42, and an incoming one with the interlocutor's id. When both
                                // ids are null, 0 is passed.
                                text = imageManager.buildPhotoUrl(photoType ?: 0, text)
                            }
                        }
                        // Private photos get the fixed prefix in every state, unlike regular
                        // photos.
                        MessageType.PhotoPrivate -> {
                            text = "https://m.chatapp.example/" + text
                        }
                    }
                    // Normal and Progress are matched as single values, while Error is matched by
                    // type because it carries a code and a reason.
                    when (state) {
                        State.Normal,
                        State.Progress -> {
                        }
                        is State.Error -> {
                            // The balance error code gets the no-money text, and any other code
                            // gets the add-photo prompt. The original code is kept in the new
                            // state.
                            val message =
                                if (state.code == "InsuficientBalance")
                                    context.getString(R.string.balance_no_money_chat)
                                else
                                    context.getString(R.string.photo_please_add)
                            state = State.Error(
                                code = state.code,
                                reason = message
                            )
                        }
                    }
                    // A photo still blurred for this user is locked: its tap unlocks it first.
                    message.copy(
                        text = text,
                        state = state,
                        locked = isPhotoBlurred(message, myProfile.data.unlockedPhotoIds)
                    )
                }.sortedWith(
                    Comparator { o1, o2 ->
                        o1.date.compareTo(o2.date)
                    }
                )
            }
    }

    /**
     * Returns false for every message when the photo_blur config flag is off. When the flag is on,
     * Photo and PhotoPrivate messages are blurred unless their text is in the unlocked list, and
     * Text messages never are. The caller passes the message before its text is rewritten, so the
     * raw text is what gets compared: a photo with text "p1" and unlocked list ["p1"] is not
     * blurred.
     */
    private suspend fun isPhotoBlurred(
        message: ChatMessage, photos: List<String>
    ) = if (configManager.getBoolean("photo_blur")) {
        when (message.type) {
            MessageType.Photo,
            MessageType.PhotoPrivate -> !photos.contains(message.text)
            MessageType.Text -> false
        }
    } else false
}
