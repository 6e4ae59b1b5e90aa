package chat.ui

import android.view.View
import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding as ChatBinding

/**
 * Shows or hides the root view of the binding's nested layout.
 */
class ChatVisibilityLambda(
    private val binding: ChatBinding
) {
    operator fun invoke(isVisible: Boolean) {
        val root: View = this.binding.scrollDownLayout.root
        // GONE rather than INVISIBLE, so the hidden layout takes up no space.
        root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
