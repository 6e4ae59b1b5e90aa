/*
 * Adapts a list of ChatItem values to four message layouts, using each layout resource id as the
 * view type so that getItemViewType and onCreateViewHolder match on the same values.
 * onCreateViewHolder inflates the chosen layout, looks up its child views one by one and wraps
 * them in a binding and a holder that also receives this adapter. getDateAt gives item dates with
 * range checks, in the position-to-date shape that a date header decoration takes. The four
 * listeners are public fields, so holders given the adapter can reach them.
 */
package app.chat3

import app.flow.BaseListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.chat.internal.presentation.widget.MessageErrorView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import chat.model2.ChatItem
import chat.model2.PhotoContent
import chat.model2.PhotoItem
import chat.model2.TextContent
import chat.model2.TextItem
import ui.binding2.ShimmerBinding
import ui.binding2.StateViewBinding
import bindings.ImageBinding
import R.ViewUtils
import com.evrevel.love.dating.meet.friends.R
import java.util.Date

class MessageAdapter(
    val headerProvider: (ChatItem) -> Unit,
    val clickListener: (ChatItem) -> Unit,
    val longClickListener: (ChatItem) -> Unit,
    val avatarClickListener: (ChatItem) -> Unit
) : BaseListAdapter<ChatItem>(DIFF_CALLBACK) {

    /**
     * Negative positions return null instead of reaching the base lookup; positions past the end
     * still go to super.getItem.
     */
    public override fun getItem(position: Int): ChatItem? {
        return if (position < 0) null else super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or any other ChatItem type falls back to the outgoing text layout.
        return when (getItem(position)) {
            is TextItem -> R.layout.item_message_outgoing
            is TextContent -> R.layout.item_message_incoming
            is PhotoItem -> R.layout.item_message_outgoing_media
            is PhotoContent -> R.layout.item_message_incoming_media
            else -> R.layout.item_message_outgoing
        }
    }

    fun getDateAt(position: Int): Date? {
        // Returns null outside 0..itemCount-1 and when the item or its message is missing; with 3
        // items, getDateAt(3) is null, so a caller probing position + 1 at the end gets null.
        return if (position < 0 || position > itemCount - 1) null else getItem(position)?.message?.date
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewUtils.getLayoutInflater(parent)
        // Each branch binds the layout's child views; the run block yields the id of the first missing view
        if (viewType == R.layout.item_message_outgoing) {
            val view = inflater.inflate(R.layout.item_message_outgoing, parent, false)
            // The return inside run is a non-local return from onCreateViewHolder, so the throw
            // below runs only when a lookup failed; the lookup order decides which id gets
            // reported.
            val missingId = run {
                val status = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_status) ?: return@run R.id.iv_status
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) ?: return@run R.id.progress
                val message = ViewBindings.findChildViewById<TextView>(view, R.id.tv_message) ?: return@run R.id.tv_message
                val error = ViewBindings.findChildViewById<MessageErrorView>(view, R.id.view_error) ?: return@run R.id.view_error
                // The root is cast to ConstraintLayout, so a layout with another root type fails
                // here with ClassCastException.
                return OutgoingMessageViewHolder(
                    this,
                    StateViewBinding(view as ConstraintLayout, status, progress, message, error)
                )
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == R.layout.item_message_incoming) {
            val view = inflater.inflate(R.layout.item_message_incoming, parent, false)
            val missingId = run {
                val status = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_status) ?: return@run R.id.iv_status
                val message = ViewBindings.findChildViewById<TextView>(view, R.id.tv_message) ?: return@run R.id.tv_message
                return TextOnlyViewHolder(this, ImageBinding(view as ConstraintLayout, status, message, 1))
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == R.layout.item_message_outgoing_media) {
            val view = inflater.inflate(R.layout.item_message_outgoing_media, parent, false)
            val missingId = run {
                val status = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_status) ?: return@run R.id.iv_status
                val thumb = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_thumb) ?: return@run R.id.iv_thumb
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) ?: return@run R.id.progress
                val error = ViewBindings.findChildViewById<MessageErrorView>(view, R.id.view_error) ?: return@run R.id.view_error
                val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.view_thumb) ?: return@run R.id.view_thumb
                return OutgoingMediaViewHolder(
                    this,
                    ShimmerBinding(view as ConstraintLayout, status, thumb, progress, error, container, 0)
                )
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Any view type other than the four layout ids ends here, before anything is inflated.
        if (viewType != R.layout.item_message_incoming_media) {
            throw IllegalArgumentException("Unknown view type $viewType")
        }
        val view = inflater.inflate(R.layout.item_message_incoming_media, parent, false)
        val missingId = run {
            // Same pattern as the branches above: the first missing child aborts with a
            // NullPointerException naming its resource.
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_action) ?: return@run R.id.btn_action
            val status = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_status) ?: return@run R.id.iv_status
            val thumb = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_thumb) ?: return@run R.id.iv_thumb
            val media = ViewBindings.findChildViewById<LinearLayout>(view, R.id.view_media) ?: return@run R.id.view_media
            return IncomingMessageViewHolder(
                this,
                StateViewBinding(view as ConstraintLayout, button, status, thumb, media, 0)
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * One callback instance is created with the companion and passed to the base constructor
         * of every adapter for list diffing.
         */
        val DIFF_CALLBACK = ChatItemDiffCallback()
    }
}
