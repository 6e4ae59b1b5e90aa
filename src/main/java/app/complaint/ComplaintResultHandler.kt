package app.complaint

import android.os.Bundle
import chat.ui.ChatFragment

/**
 * The complaint dialog's result on its opener. Kind 1, the chat: a sent complaint or block may
 * have changed the chat, so it is fetched again, as after blocking from the chat.
 */
class ComplaintResultHandler(
    private val fragment: ChatFragment,
    private val kind: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        require(kind == 1) { "No complaint result handler of kind $kind" }
        fragment.viewModel.openFlow(true)
    }
}
