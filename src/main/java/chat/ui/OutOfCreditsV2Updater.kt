/*
 * Applies the out-of-credits lock to the chat screen: it toggles the panel, and locks or restores
 * the message input and its buttons.
 */
package chat.ui

import android.text.TextUtils
import android.view.View
import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding as ChatBinding

class OutOfCreditsV2Updater(
    private val binding: ChatBinding,
    private val inputSettings: ChatFragment,
) : suspend (Boolean) -> Unit {

    /**
     * While shown, the input collapses to one truncated line, and the send and picker buttons stop
     * responding.
     */
    override suspend fun invoke(visible: Boolean) {
        with(this.binding) {
            vgOutOfCreditsV2.visibility = if (visible) View.VISIBLE else View.GONE
            // Send also stays disabled while the divider is visible, even with the panel hidden;
            // the picker follows only the panel.
            btnSend.isEnabled = !visible && divider.root.visibility != View.VISIBLE
            btnPicker.isEnabled = !visible

            messageInput.apply {
                setSingleLine(visible)
                if (visible) {
                    ellipsize = TextUtils.TruncateAt.END
                    keyListener = null
                } else {
                    ellipsize = null
                    // Putting back the fragment's stored listener makes the field editable again
                    // after the null listener blocked typing.
                    keyListener = inputSettings.defaultKeyListener
                }
            }
        }
    }
}
