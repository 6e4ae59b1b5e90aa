/*
 * Tells DiffUtil that two items are the same row when their ids match, and unchanged only when
 * they are fully equal.
 */
package app.complaint.adapter

import androidx.recyclerview.widget.DiffUtil
import user.FlaggedUserItem as ContactItem

class ItemDiffCallback : DiffUtil.ItemCallback<ContactItem>() {
    override fun areItemsTheSame(oldItem: ContactItem, newItem: ContactItem) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ContactItem, newItem: ContactItem) =
        oldItem == newItem
}
