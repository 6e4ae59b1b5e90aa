package app.chats2

import androidx.core.view.isVisible
import app.chats.ChatItem
import com.evrevel.love.dating.meet.friends.chats.databinding.FragmentChatsSearchBinding

/** The clear button shows while a chat is selected, and clearing the selection hides it. */
class SearchStateCollector(
    private val binding: FragmentChatsSearchBinding,
) : suspend (ChatItem?) -> Unit {

    override suspend fun invoke(selectedChat: ChatItem?) {
        binding.btnClear.isVisible = selectedChat != null
    }
}
