/*
 * Shows or hides the scroll-to-bottom button and new-message count together from one flag.
 */
package chat.ui

import android.view.View
import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding as ChatBinding

fun ScrollButtonVisibilityCoroutine(visible: Boolean, binding: ChatBinding) {
                    // GONE also frees their layout space.
                    binding.btnScrollToBottom.visibility = if (visible) View.VISIBLE else View.GONE
                    binding.tvNewMessageCount.visibility = if (visible) View.VISIBLE else View.GONE
                }
