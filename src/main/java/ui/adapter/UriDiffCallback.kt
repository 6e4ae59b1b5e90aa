/*
 * Compares Uris for list diffing: items match when equal, contents when their path parts match.
 */
package ui.adapter

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil

class UriDiffCallback : DiffUtil.ItemCallback<Uri>() {
    override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem.path == newItem.path
}
