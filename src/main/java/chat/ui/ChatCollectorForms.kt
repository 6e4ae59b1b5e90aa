package chat.ui

import android.view.View
import kotlin.coroutines.Continuation
import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding as ChatBinding

// The chat screen builds its collectors in the form of a suspend lambda's creation (the captured
// values, then a continuation that is unused here); these give that form to the screen's updaters.

/** Writes the view model's input text into the field; [text] is unused, each value is written. */
@Suppress("UNUSED_PARAMETER")
fun SyncInputTextCoroutine(text: String?, binding: ChatBinding, fragment: ChatFragment): suspend (String?) -> Unit =
    { SyncInputTextCoroutine(it, binding) }

/** Shows or hides the scroll-down button with its counter, and the frame that holds them. */
@Suppress("UNUSED_PARAMETER")
fun ScrollButtonVisibilityCoroutine(binding: ChatBinding, continuation: Continuation<Unit>?): suspend (Boolean) -> Unit =
    { ChatVisibilityLambda(binding)(it); ScrollButtonVisibilityCoroutine(it, binding) }

/** Shows the new-message counter while there are new messages; a count of 0 (read) hides it. */
@Suppress("UNUSED_PARAMETER")
fun NewMessageCountUpdater(binding: ChatBinding, continuation: Continuation<Unit>?): suspend (Int) -> Unit =
    { NewMessageCountUpdater(binding)(it > 0) }

/**
 * While typing is blocked the send button is disabled and the button that leads to unblocking
 * shows instead; the field stays enabled (its key listener is gone) so a touch reaches its listener.
 */
class InputBlockedUpdater(private val binding: ChatBinding) : suspend (Boolean) -> Unit {

    @Suppress("UNUSED_PARAMETER")
    constructor(binding: ChatBinding, continuation: Continuation<Unit>?) : this(binding)

    override suspend fun invoke(blocked: Boolean) {
        binding.btnSend.isEnabled = !blocked && binding.divider.root.visibility != View.VISIBLE
        binding.btnContinueToUnblockInput.visibility = if (blocked) View.VISIBLE else View.GONE
    }
}

/** The interlocutor's name titles the collapsing toolbar; no profile leaves it empty. */
@Suppress("UNUSED_PARAMETER")
fun ProfileStateCollector(fragment: ChatFragment, continuation: Continuation<Unit>?): suspend (Any?) -> Unit =
    { fragment.viewBinding.tCollapsing.title = (it as? chat.model2.InterlocutorProfile)?.name }

/** While the chat loads, nothing is sent: the send button waits for the load to end. */
@Suppress("UNUSED_PARAMETER")
fun LoadingStateCollector(binding: ChatBinding, continuation: Continuation<Unit>?): suspend (Boolean) -> Unit =
    { binding.btnSend.isEnabled = !it && binding.btnContinueToUnblockInput.visibility != View.VISIBLE }
