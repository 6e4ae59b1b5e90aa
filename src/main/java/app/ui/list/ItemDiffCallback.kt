/*
 * Compares items by equals for both identity and contents, so DiffUtil treats any changed item as
 * removed and reinserted.
 */
package app.ui.list

import androidx.recyclerview.widget.DiffUtil
import app.credits2.CreditsListItem

class ItemDiffCallback : DiffUtil.ItemCallback<CreditsListItem>() {
    override fun areItemsTheSame(
        oldItem: CreditsListItem,
        newItem: CreditsListItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CreditsListItem,
        newItem: CreditsListItem
    ): Boolean {
        return oldItem == newItem
    }
}
