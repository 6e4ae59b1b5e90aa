/*
 * Tells the list diff which profiles are the same row, by publicId, and whether a row needs
 * rebinding, by full equality.
 */
package app.ui.profile

import androidx.recyclerview.widget.DiffUtil
import app.brivofen.item.BrivoFenItem

internal class ProfileDiffCallback : DiffUtil.ItemCallback<BrivoFenItem>() {

    override fun areItemsTheSame(oldItem: BrivoFenItem, newItem: BrivoFenItem): Boolean {
        return oldItem.publicId == newItem.publicId
    }

    override fun areContentsTheSame(oldItem: BrivoFenItem, newItem: BrivoFenItem): Boolean {
        // Same publicId with unequal contents means the row is rebound in place rather than
        // removed and reinserted.
        return oldItem == newItem
    }
}
