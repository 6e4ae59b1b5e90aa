package app.chats.room

import chat.model.LocalChatMessage
import chat.model.toChatMessage
import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source] with each value mapped by [kind]. 3 maps the chat's message rows, 17 passes the edit
 * overview's profile data on. The profile editor's steps read one field of the
 * edited profile: 22 the name, 23 the about-me text, 24 the location, 27 the genders looked for.
 * A value of another type than the kind reads throws ClassCastException.
 */
class ChatFlowWrapper(
    private val source: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (kind) {
        // The chat's stored message rows, as the app's messages.
        3 -> (value as List<*>).map { (it as LocalChatMessage).toChatMessage() }
        // The edit overview's profile data, as loaded.
        17 -> value as ProfileData
        22 -> (value as MyProfile).name
        23 -> (value as MyProfile).aboutMe
        24 -> (value as MyProfile).location
        27 -> (value as MyProfile).lookingFor.genders
        else -> throw IllegalArgumentException("Unknown kind ($kind)")
    }
}
