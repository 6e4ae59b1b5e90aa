/*
 * Tells DiffUtil how to compare list rows: by safety id, then by full equality. An expansion flip
 * is sent as a partial-update payload.
 */
package app.list2

import androidx.recyclerview.widget.DiffUtil
import app.safety.DataItem
import app.safety.ListItem

class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(
        oldItem: ListItem,
        newItem: ListItem,
    ) = oldItem.safety.id == newItem.safety.id

    override fun areContentsTheSame(
        oldItem: ListItem,
        newItem: ListItem,
    ) = oldItem == newItem

    /**
     * Returns {"is_expanded"} only when two DataItems differ in isExpanded. Otherwise it returns
     * null, which makes the adapter do a full rebind.
     */
    override fun getChangePayload(
        oldItem: ListItem,
        newItem: ListItem,
    ): Any? =
        buildSet {
            if (oldItem is DataItem && newItem is DataItem) {
                if (oldItem.isExpanded != newItem.isExpanded) add("is_expanded")
            }
        }.takeIf(Set<String>::isNotEmpty)
}
