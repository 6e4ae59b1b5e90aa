package app.chat3

import androidx.recyclerview.widget.DiffUtil
import chat.model2.ChatItem

/**
 * Rows of the chat's message list are the same row when they are the same kind for the same
 * message id, and unchanged when they are equal.
 */
class ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {

    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
        oldItem::class == newItem::class && oldItem.message.id == newItem.message.id

    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem == newItem
}
