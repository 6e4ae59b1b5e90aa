package chat.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.gesture.SwipeDirection
import app.gesture.SwipeListener
import common.hideKeyboard

/**
 * The chat screen's root swipes and toolbar menu. A downward swipe over the chat hides the
 * keyboard and takes the gesture; other swipes go on to the list. The chat toolbar has no menu
 * items of its own, so no item click is handled.
 */
class ChatViewListener(private val fragment: ChatFragment) : SwipeListener, Toolbar.OnMenuItemClickListener {

    override fun onSwipe(direction: SwipeDirection): Boolean {
        if (direction != SwipeDirection.Down) return false
        fragment.hideKeyboard { }
        return true
    }

    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
