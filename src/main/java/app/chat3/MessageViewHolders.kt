package app.chat3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.flow.BaseViewHolder
import app.ui.listeners.MessageErrorListener
import bindings.ImageBinding
import chat.model2.ChatItem
import com.bumptech.glide.Glide
import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.MessageErrorView
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import ui.binding2.ShimmerBinding
import ui.binding2.StateViewBinding
import ui.setClickAction

/*
 * The chat's four message rows. An own message shows its progress while it is sent and, when
 * sending failed, the error row whose buttons hand the message to the adapter: delete to
 * clickListener, resend to headerProvider. A photo row hands a tap on the photo to
 * longClickListener (own) or avatarClickListener (received).
 */

/** Shows the error row for a failed message and wires its buttons; hides it otherwise. */
private fun MessageErrorView.bindState(adapter: MessageAdapter, item: ChatItem) {
    val state = item.message.state
    if (state is ChatMessage.State.Error) {
        visibility = View.VISIBLE
        setError(state.reason)
        listener = object : MessageErrorListener {
            override fun onDeleteMessageClicked() = adapter.clickListener(item)

            override fun onResendMessageClicked() = adapter.headerProvider(item)
        }
    } else {
        visibility = View.GONE
        listener = null
    }
}

/** The status icon is selected once the message is read. */
private fun View.bindRead(message: ChatMessage) {
    isSelected = message.read
}

/** An own text message. The binding holds the text in progressView and the progress in titleView. */
class OutgoingMessageViewHolder(
    private val adapter: MessageAdapter,
    private val binding: StateViewBinding,
) : BaseViewHolder<ChatItem>(binding.root) {

    override fun bind(item: ChatItem) {
        val message = item.message
        (binding.progressView as TextView).text = message.text
        binding.titleView.visibility = if (message.state == ChatMessage.State.Progress) View.VISIBLE else View.GONE
        binding.imageView.bindRead(message)
        (binding.messageErrorView as MessageErrorView).bindState(adapter, item)
    }
}

/** The interlocutor's text message. */
class TextOnlyViewHolder(
    @Suppress("unused") private val adapter: MessageAdapter,
    private val binding: ImageBinding,
) : BaseViewHolder<ChatItem>(binding.getRoot()) {

    override fun bind(item: ChatItem) {
        (binding.contentView as TextView).text = item.message.text
        binding.imageView.bindRead(item.message)
    }
}

/** An own photo message; the text is the photo's address. */
class OutgoingMediaViewHolder(
    private val adapter: MessageAdapter,
    private val binding: ShimmerBinding,
) : BaseViewHolder<ChatItem>(binding.root) {

    override fun bind(item: ChatItem) {
        val message = item.message
        val thumb = binding.avatar as ImageView
        Glide.with(thumb).load(message.text).into(thumb)
        binding.badge.bindRead(message)
        binding.closeButton.visibility = if (message.state == ChatMessage.State.Progress) View.VISIBLE else View.GONE
        (binding.titleText as MessageErrorView).bindState(adapter, item)
        binding.subtitleText.setClickAction(true) { adapter.longClickListener(item) }
    }

    override fun onRecycled() {
        Glide.with(binding.avatar).clear(binding.avatar)
    }
}

/** The interlocutor's photo message; a locked photo shows the action button that unlocks it. */
class IncomingMessageViewHolder(
    private val adapter: MessageAdapter,
    private val binding: StateViewBinding,
) : BaseViewHolder<ChatItem>(binding.root) {

    override fun bind(item: ChatItem) {
        val message = item.message
        val thumb = binding.progressView as ImageView
        Glide.with(thumb).load(message.text).into(thumb)
        binding.imageView.bindRead(message)
        binding.titleView.visibility = if (message.locked) View.VISIBLE else View.GONE
        binding.titleView.setClickAction(true) { adapter.avatarClickListener(item) }
        binding.messageErrorView.setClickAction(true) { adapter.avatarClickListener(item) }
    }

    override fun onRecycled() {
        Glide.with(binding.progressView).clear(binding.progressView)
    }
}
