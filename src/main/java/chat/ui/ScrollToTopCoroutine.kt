/*
 * Scrolls the message list to its first item: a jump when far, an animation when near, and nothing
 * unless a LinearLayoutManager is set.
 */
package chat.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding as ChatBinding

fun ScrollToTopCoroutine(fragment: ChatFragment, binding: ChatBinding) {
        binding.messageList.let {
            val recyclerView = it
            recyclerView.run {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Calculate the number of items from the visible top to the target position (0)
                    val distance = Math.abs(0 - firstVisibleItemPosition)
                    // With first visible item 25 the distance is 25, so it jumps; at item 4 it
                    // animates.
                    if (distance > 10) { // Threshold for large distance, just jump
                        // Offset 0 puts item 0 flush with the top edge.
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    } else {
                        recyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }
