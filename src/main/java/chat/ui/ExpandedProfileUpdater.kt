package chat.ui

import chat.model2.InterlocutorProfile
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import kotlin.coroutines.Continuation
import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding as ChatBinding

/**
 * The expanded profile follows the chat with its interlocutor: the interlocutor as passed, with
 * the chat's favourite flag, so the favourite button shows the stored state after each toggle.
 */
class ExpandedProfileUpdater(
    private val binding: ChatBinding,
) : suspend (Pair<Any, Any>) -> Unit {

    @Suppress("UNUSED_PARAMETER")
    constructor(continuation: Continuation<Unit>?, binding: ChatBinding, fragment: ChatFragment) : this(binding)

    override suspend fun invoke(chatWithInterlocutor: Pair<Any, Any>) {
        val chat = chatWithInterlocutor.first as Chat
        val interlocutor = chatWithInterlocutor.second as InterlocutorProfile
        binding.expandedProfile.setInterlocutor(interlocutor.copy(favourite = chat.favourite))
    }
}
