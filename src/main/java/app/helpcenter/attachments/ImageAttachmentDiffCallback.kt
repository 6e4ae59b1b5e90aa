package app.helpcenter.attachments

import androidx.recyclerview.widget.DiffUtil
import app.photo.UserPhotoItem

/** Photo slots are the same item, and show the same, when their urls are equal. */
class ImageAttachmentDiffCallback : DiffUtil.ItemCallback<UserPhotoItem>() {

    override fun areItemsTheSame(oldItem: UserPhotoItem, newItem: UserPhotoItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: UserPhotoItem, newItem: UserPhotoItem) = oldItem == newItem
}
