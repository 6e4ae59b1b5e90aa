package app.photoselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.flow.BaseListAdapter
import app.photo.GalleryPhotoItem
import app.ui.ItemViewHolder
import app.ui.binding.ImageBinding
import com.evrevel.love.dating.meet.friends.R

/**
 * The gallery's photos to pick from (layout item_gallery_photo): each tile's check box goes to
 * onCheckedChange with the photo and its new state. A changed check alone rebinds only the box.
 */
class CheckHandler(
    val onCheckedChange: (GalleryPhotoItem, Boolean) -> Unit,
) : BaseListAdapter<GalleryPhotoItem>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery_photo, parent, false)
        fun find(id: Int): View = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val binding = ImageBinding(view, find(R.id.ivGalleryPhoto), find(R.id.cbGalleryPhoto))
        return ItemViewHolder(this, binding)
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GalleryPhotoItem>() {
            override fun areItemsTheSame(oldItem: GalleryPhotoItem, newItem: GalleryPhotoItem) = oldItem.uri == newItem.uri

            override fun areContentsTheSame(oldItem: GalleryPhotoItem, newItem: GalleryPhotoItem) = oldItem == newItem

            override fun getChangePayload(oldItem: GalleryPhotoItem, newItem: GalleryPhotoItem): Any? =
                if (oldItem.uri == newItem.uri && oldItem.checked != newItem.checked) setOf("is_checked") else null
        }
    }
}

/** A gallery tile's check box: its new state goes to the adapter's callback with the photo. */
class CheckListener(
    private val handler: CheckHandler,
    private val item: GalleryPhotoItem,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        handler.onCheckedChange(item, isChecked)
    }
}
