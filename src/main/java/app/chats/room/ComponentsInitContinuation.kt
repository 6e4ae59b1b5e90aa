/*
 * Maps each value from an upstream flow with one of a fixed set of transformations and passes the
 * result to the wrapped collector, picking the transformation by the integer mode given at
 * construction. Each emit casts the incoming value to the type its mode expects and derives a
 * converted chat, an unwrapped response, a profile field, a flag or a count. No state is kept
 * between calls, and every branch emits once per input except mode 15. Generic element types are
 * unchecked, so a wrong element type fails only when an element is used.
 */
package app.chats.room

import app.safety.LoadMode
import app.safety.UserPhotoItem
import chat.model.LocalChatMessage
import chat.model.LocalChatWithMessages
import chat.model.toChat
import chat.model.toChatMessage
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import either.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import util.unwrap
import util.unwrapOrNull

/**
 * Flow collector that maps every received value with the transformation selected by [mode]
 * and forwards the result to [collector].
 */
internal class ComponentsInitContinuation(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any mode outside 0 to 28, negative ones included, falls to the else branch, which reads
        // the value as a chat list.
        when (mode) {
            0 -> {
                val result = (value as LocalChatWithMessages).toChat()
                collector.emit(result)
            }

            1 -> {
                // mapNotNull drops any entry whose conversion yields null, so the output can be
                // shorter than the input; mode 0 emits its single result without such a filter.
                val result = (value as List<LocalChatWithMessages>).mapNotNull { it.toChat() }
                collector.emit(result)
            }

            2 -> {
                // Modes 2, 4, 6, 7, 8, 10, 12, 13, 16, 17 and 19 all run this same unwrap of an
                // ApiResponse.
                val result = (value as ApiResponse).unwrap()
                collector.emit(result)
            }

            3 -> {
                val result = (value as List<LocalChatMessage>).map { it.toChatMessage() }
                collector.emit(result)
            }

            4 -> {
                val result = (value as ApiResponse).unwrap()
                collector.emit(result)
            }

            5 -> {
                val result = (value as MyProfile).lookingFor
                collector.emit(result)
            }

            6 -> {
                val result = (value as ApiResponse).unwrap()
                collector.emit(result)
            }

            7 -> {
                val result = (value as ApiResponse).unwrap()
                collector.emit(result)
            }

            8 -> {
                val result = (value as ApiResponse).unwrap()
                collector.emit(result)
            }

            9 -> {
                // An empty string gives false; any other string, even whitespace, gives true.
                val result = (value as String).isNotEmpty()
                collector.emit(result)
            }

            10 -> {
                val result = (value as ApiResponse).unwrap()
                collector.emit(result)
            }

            11 -> {
                // Only the element count is used, so an empty list emits 0.
                val result = (value as List<*>).size
                collector.emit(result)
            }

            12 -> {
                val result = (value as ApiResponse).unwrap()
                collector.emit(result)
            }

            13 -> {
                val result = (value as ApiResponse).unwrap()
                collector.emit(result)
            }

            14 -> {
                // True when any entry contains the substring; an empty set gives false.
                val result = (value as Set<String>).any { it.contains("ASP.NET_SessionId") }
                collector.emit(result)
            }

            15 -> {
                (value as ApiResponse).unwrapOrNull()?.let {
                    val result = it
                    collector.emit(result)
                }
            }

            16 -> {
                val result = (value as ApiResponse).unwrap()
                collector.emit(result)
            }

            17 -> {
                val result = (value as ApiResponse).unwrap()
                collector.emit(result)
            }

            18 -> {
                val photos = (value as ProfileData).photos
                val size = photos.size
                // Output always has 4 or 8 slots: 3 photos give 4 items with the last url null, 5
                // give 8 with three nulls, and 10 give 8, dropping photos past index 7.
                val limit = if (size >= 4) 8 else 4
                val items = (0 until limit).map { index ->
                    UserPhotoItem(url = photos.getOrNull(index))
                }
                collector.emit(items)
            }

            19 -> {
                val result = (value as ApiResponse).unwrap()
                collector.emit(result)
            }

            20 -> {
                val result = (value as LoadMode) == LoadMode.Done
                collector.emit(result)
            }

            21 -> {
                // True for every constant after the first declared one except Done.
                val result = (value as LoadMode).ordinal > 0 && value != LoadMode.Done
                collector.emit(result)
            }

            22 -> {
                val result = (value as MyProfile).name
                collector.emit(result)
            }

            23 -> {
                val result = (value as MyProfile).aboutMe
                collector.emit(result)
            }

            24 -> {
                val result = (value as MyProfile).location
                collector.emit(result)
            }

            25 -> {
                val result = (value as MyProfile).gender
                collector.emit(result)
            }

            26 -> {
                val result = (value as MyProfile).age
                collector.emit(result)
            }

            27 -> {
                // Modes 27 and 28 read nested fields of the same lookingFor object that mode 5
                // emits whole.
                val result = (value as MyProfile).lookingFor.genders
                collector.emit(result)
            }

            28 -> {
                val result = (value as MyProfile).lookingFor.age
                collector.emit(result)
            }

            else -> {
                // Number of chats holding at least one message that is neither "from" nor read.
                val count = (value as List<Chat>).count { chat ->
                    chat.messages.any { message -> !message.from && !message.isRead }
                }

                // An empty chat list emits 0.
                collector.emit(count)
            }
        }
    }
}
