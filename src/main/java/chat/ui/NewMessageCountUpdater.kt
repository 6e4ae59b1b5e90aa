/*
 * Shows the new-message count view of the chat screen when given true; otherwise sets it GONE, so
 * it takes no layout space.
 */
package chat.ui

import android.view.View
import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding as ChatBinding

class NewMessageCountUpdater(
    private val binding: ChatBinding,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        binding.tvNewMessageCount.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
