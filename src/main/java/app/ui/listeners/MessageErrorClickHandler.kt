/*
 * Handles a click on a MessageErrorView by passing its stored message item to its MessageAdapter.
 * Kind 0 calls clickListener, and any other kind calls headerProvider. The clicked View is
 * ignored. Nothing happens while adapterAndItem is null. The casts expect an AdapterItemPair
 * holding a MessageAdapter and a MessageItem.
 */
package app.ui.listeners

import android.view.View
import app.chat.binding.AdapterItemPair
import app.chat3.MessageAdapter
import chat.model2.MessageItem
import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.MessageErrorView

class MessageErrorClickHandler(
    private val errorView: MessageErrorView,
    private val kind: Int
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        when (kind) {
            DEFAULT_KIND -> {
                errorView.adapterAndItem?.let {
                    val pair = it as AdapterItemPair
                    (pair.adapter as MessageAdapter).clickListener(pair.item as MessageItem)
                }
            }
            else -> {
                errorView.adapterAndItem?.let {
                    val pair = it as AdapterItemPair
                    (pair.adapter as MessageAdapter).headerProvider(pair.item as MessageItem)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_KIND = 0
    }
}
