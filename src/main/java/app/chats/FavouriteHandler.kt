package app.chats

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatItem
import app.flow.BaseListAdapter
import app.ui.ItemViewHolder
import app.ui.binding.CardItemBinding
import com.evrevel.love.dating.meet.friends.R
import com.google.android.material.imageview.ShapeableImageView

/**
 * The chats list: one row per chat (layout item_chat). A tap on the row goes to onChatClick, a tap
 * on its star to onFavouriteClick.
 */
class FavouriteHandler(
    val onChatClick: (ChatItem) -> Unit,
    val onFavouriteClick: (ChatItem) -> Unit,
) : BaseListAdapter<ChatItem>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat, parent, false)
        val binding = CardItemBinding(
            view,
            view.findViewById<ImageButton>(R.id.btnFavourite),
            view.findViewById<ShapeableImageView>(R.id.ivAvatar),
            view.findViewById<ImageView>(R.id.ivUnread),
            view.findViewById<TextView>(R.id.tvMessage),
            view.findViewById<TextView>(R.id.tvName),
            view.findViewById<TextView>(R.id.tvUnreadCount),
        )
        return ItemViewHolder(this, binding)
    }

    private companion object {
        val DIFF_CALLBACK = ChatItemDiffCallback()
    }
}

/**
 * Chats match by id. A changed chat is rebound only in what changed, under the keys the row's
 * holder reads: "unread_count", "is_favourite", "is_read" and "message".
 */
class ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {

    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ChatItem, newItem: ChatItem): Any? {
        val changes = HashSet<String>()
        if (oldItem.unreadCount != newItem.unreadCount) changes.add("unread_count")
        if (oldItem.favourite != newItem.favourite) changes.add("is_favourite")
        if (oldItem.message.read != newItem.message.read) changes.add("is_read")
        if (oldItem.message != newItem.message) changes.add("message")
        // Other changes (the interlocutor's name or photo) need a full bind.
        return if (changes.isEmpty() || oldItem.interlocutor != newItem.interlocutor) null else changes
    }
}

/** A click on a chat row: kind 0 is its star (favourite), any other kind the row (open). */
class FavouriteClickListener(
    private val handler: FavouriteHandler,
    private val item: ChatItem,
    private val kind: Int,
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        when (kind) {
            0 -> handler.onFavouriteClick(item)
            else -> handler.onChatClick(item)
        }
    }
}
