package chat.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A touch on the message field checks the writing lock again (without setting one), so a chat
 * locked for lack of credits shows its lock instead of the keyboard. The touch goes on to the
 * field.
 */
class ChatInputTouchListener(private val fragment: ChatFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val viewModel = fragment.viewModel
            viewModel.launchScoped { viewModel.updateWritingLock(false) }
        }
        return false
    }
}
