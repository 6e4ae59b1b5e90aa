/*
 * Shows UserPhotoItem entries in a RecyclerView, inflating one card layout per row and giving each
 * ItemViewHolder the adapter itself so the holder can reach the two click callbacks. Item
 * comparison for list updates comes from the companion's shared diff callback, passed to the base
 * adapter at construction.
 */
package app.helpcenter.attachments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.flow.BaseListAdapter
import app.ui.binding.CardItemBinding
import app.ui.listeners.ExpandedProfileClickHandler
import app.photo.UserPhotoItem
import app.ui.ItemViewHolder
import R.ForwardingAction
import R.ViewUtils

/**
 * List adapter whose items report clicks through two callbacks.
 */
public class ImageAttachmentAdapter(
    onImageClick: ExpandedProfileClickHandler,
    onRemoveClick: ForwardingAction
) : BaseListAdapter<UserPhotoItem>(diffCallback = Companion.DIFF_CALLBACK) {
    /**
     * Kept as plain function values so ItemClickListener can invoke them directly with the clicked
     * item.
     */
    val onImageClick: (UserPhotoItem) -> Unit = onImageClick

    val onRemoveClick: (UserPhotoItem) -> Unit = onRemoveClick

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewUtils.getLayoutInflater(parent)
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        val itemView = inflater.inflate(ImageAttachmentAdapter.LAYOUT_ITEM_IMAGE, parent, false)

        val binding = CardItemBinding.bind(itemView)

        return ItemViewHolder(this, binding)
    }

    public companion object {
        private const val LAYOUT_ITEM_IMAGE: Int = 2131558563

        /**
         * Diff callback for list updates.
         */
        @JvmField
        val DIFF_CALLBACK: ImageAttachmentDiffCallback = ImageAttachmentDiffCallback()
    }
}
