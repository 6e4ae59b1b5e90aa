/*
 * Tells DiffUtil how to compare users: a matching id means the same row, and full equality means
 * the row needs no redraw.
 */
package app.terms.items

import androidx.recyclerview.widget.DiffUtil
import user.UserModel

class ItemDiffCallback : DiffUtil.ItemCallback<UserModel>() {
    override fun areContentsTheSame(oldItem: UserModel, newItem: UserModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: UserModel, newItem: UserModel): Boolean {
        return oldItem.id == newItem.id
    }
}
