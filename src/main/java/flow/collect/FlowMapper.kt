/*
 * A single FlowCollector whose kind code selects one of several transformations, each casting
 * delegate and state to the types that branch expects. In most branches delegate is the downstream
 * collector and state holds a helper, such as a photo URL provider, an HttpUrl or a mutable Ref.
 * Branch 6 instead uses delegate as a predicate, and branch 7 uses state as a suspend action. Refs
 * passed in as state are shared with the creator, which can read what a branch stored after
 * collection ends or fails. A kind paired with the wrong delegate or state fails with
 * ClassCastException on its first value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package flow.collect

import app.config.ServerAddress

import androidx.datastore.preferences.core.Preferences
import chats.ChatListProvider
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import app.config.Gender
import okhttp3.Cookie
import okhttp3.HttpUrl
import profiledata.ProfileDataProvider
import settings.SettingsKeys
import settings.StoredValue
import sorting.SortComparator
import user.FlaggedUserItem
import user.PlainUserItem
import user.TypedUserItem
import user.UserItem

class FlowMapper(
    val kind: Int,
    val delegate: Any?,
    val state: Any?
) : FlowCollector<Any?> {

    /**
     * Fixes kind 9 and keeps the caller's flag as state, so every count passed to emit reaches
     * emitStartOnFirstSubscriber and all emissions share one flag.
     */
    constructor(started: Ref.BooleanRef, downstream: FlowCollector<Any?>) : this(9, downstream, started)

    // Sends START once, on the first positive subscriber count.
    suspend fun emitStartOnFirstSubscriber(count: Int) {
        // Zero or negative counts leave the flag unset, so START waits for a real subscriber.
        if (count > 0) {
            val started = state as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val profile = value as MyProfile
                val lookingFor = profile.lookingFor
                val photo = profile.photoId
                // A null or empty photo id yields a null photoId instead of a URL.
                val photoUrl = if (photo != null && photo.length != 0) {
                    (state as MyProfileProvider).photoUrls.photoUrl(profile.id, photo)
                } else {
                    null
                }
                // Without a stated preference the opposite gender is assumed.
                var genders = lookingFor.genders
                if (genders.isEmpty()) {
                    // Ordinal 0 maps to Woman and 1 to Man. For example, a profile with ordinal 0
                    // and no stated genders emits listOf(Woman).
                    val gender = when (profile.gender.ordinal) {
                        0 -> Gender.Woman
                        1 -> Gender.Man
                        else -> throw NoWhenBranchMatchedException()
                    }
                    genders = listOf(gender)
                }
                val updated = profile.copy(
                    photoId = photoUrl,
                    lookingFor = lookingFor.copy(genders = genders)
                )
                (delegate as FlowCollector<Any?>).emit(updated)
            }
            1 -> {
                // Headers that Cookie.parse rejects with null are skipped, so the list can be
                // shorter than the set; an empty set emits an empty list.
                val cookies = ArrayList<Cookie>()
                for (header in value as Set<String>) {
                    val cookie = Cookie.parse(state as HttpUrl, header)
                    if (cookie != null) {
                        cookies.add(cookie)
                    }
                }
                (delegate as FlowCollector<Any?>).emit(cookies)
            }
            2 -> {
                val preferences = value as Preferences
                // A missing key gives null, which is still wrapped and emitted.
                val stored = preferences[SettingsKeys.VALUE]
                (delegate as FlowCollector<Any?>).emit(StoredValue(stored))
            }
            3 -> {
                val myProfile = value as MyProfile
                val provider = state as ProfileDataProvider
                val downstream = delegate as FlowCollector<Any?>
                // Suspends on a request for every incoming profile; if the request throws, nothing
                // is emitted and the error reaches the collector.
                val profile = provider.profileLoader.requestPrimary(myProfile.publicId)
                val photos = profile.photos.map { provider.photoUrls.photoUrl(myProfile.id, it) }
                val data = ProfileData(myProfile, ArrayList<String?>(photos), profile.bodyType, profile.relationshipStatus, profile.sexuality)
                downstream.emit(data)
            }
            4 -> {
                val item = value as UserItem
                val photo = item.photo
                // The thumbnail path is id/thumb/fileName, e.g. id 42 with "abc" gives
                // 42/thumb/abc.jpg. The suffix check is case-sensitive, so "abc.JPG" becomes
                // "abc.JPG.jpg".
                val url = if (photo != null && photo.length != 0) {
                    val name = item.photo ?: ""
                    val fileName = if (name.endsWith(".jpg", false)) name else name + ".jpg"
                    ServerAddress.of("https://m.photos.example/photo/" + item.id + "/thumb/" + fileName)
                } else {
                    // A null or empty photo passes through unchanged.
                    item.photo
                }
                // Rebuilds the same subtype with only the photo replaced; any other UserItem
                // subtype throws.
                val updated = when (item) {
                    is FlaggedUserItem -> FlaggedUserItem(item.id, item.publicId, item.name, url, item.isOnline)
                    is TypedUserItem -> TypedUserItem(item.id, item.publicId, item.name, url, item.text, item.time, item.type)
                    is PlainUserItem -> PlainUserItem(item.id, item.publicId, item.name, url)
                    else -> throw NoWhenBranchMatchedException()
                }
                (delegate as FlowCollector<Any?>).emit(updated)
            }
            5 -> {
                // The stored Throwable stays readable through the shared ref after the rethrow
                // ends the flow.
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Remember the downstream failure before passing it on.
                    (state as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            6 -> {
                // Values the predicate rejects are dropped, not forwarded. The first accepted
                // value is stored, and the abort exception carries this collector so its owner can
                // recognise it.
                if ((delegate as suspend (Any?) -> Boolean)(value)) {
                    (state as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            7 -> {
                val downstream = delegate as FlowCollector<Any?>
                (state as suspend (Any?) -> Any?)(value)
                downstream.emit(value)
            }
            8 -> {
                val counter = state as Ref.IntRef
                // Post-increment gives the first value index 0. After Int.MAX_VALUE the counter
                // wraps negative, which is caught here.
                val index = counter.element++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                (delegate as FlowCollector<Any?>).emit(IndexedValue(index, value))
            }
            9 -> emitStartOnFirstSubscriber((value as Number).toInt())
            else -> {
                // Covers kind 10 and any other kind not listed above.
                val chats = ArrayList<Chat>()
                for (chat in value as List<Chat>) {
                    val interlocutor = chat.interlocutor
                    val photoUrls = (state as ChatListProvider).photoUrls
                    val withPhoto = interlocutor.copy(
                        avatarId = photoUrls.photoUrl(interlocutor.id ?: 0, interlocutor.avatarId ?: "")
                    )
                    // Hidden messages are removed before sorting; the surviving chats are ordered
                    // by a different comparator at the end.
                    val messages = chat.messages.filter { it.isVisible }.sortedWith(SortComparator(8))
                    // Chats left without visible messages are dropped.
                    val updated = chat.copy(interlocutor = withPhoto, messages = messages)
                        .takeIf { it.messages.isNotEmpty() }
                    if (updated != null) {
                        chats.add(updated)
                    }
                }
                (delegate as FlowCollector<Any?>).emit(chats.sortedWith(SortComparator(7)))
            }
        }
    }
}
