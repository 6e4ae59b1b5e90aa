package chat.ui

import android.view.View
import ui.binding2.ChatBinding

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
