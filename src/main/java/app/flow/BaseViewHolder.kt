/*
 * Row holder for BaseListAdapter: bind fills the row fully, bindPartial gets the changed field
 * names and does nothing by default, and onRecycled releases resources.
 */
package app.flow

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    val viewContext: Context get() = itemView.context

    abstract fun bind(item: T)

    open fun onRecycled() = Unit

    open fun bindPartial(item: T, changes: Set<String>) = Unit
}
