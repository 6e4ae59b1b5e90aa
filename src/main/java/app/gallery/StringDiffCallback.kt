/*
 * Two strings count as the same item, and as the same contents, only when they are equal. An
 * edited string therefore diffs as a removal plus an insertion.
 */
package app.gallery

import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
