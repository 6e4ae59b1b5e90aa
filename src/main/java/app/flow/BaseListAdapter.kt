/*
 * Base list adapter that hands binding to BaseViewHolder subclasses. It does a partial bind when
 * the first payload is a set of changed field names and a full bind otherwise. Its recycle hook
 * runs only while the view's context is alive.
 */
package app.flow

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
): ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = (holder as BaseViewHolder<T>)
        // Every holder must be a BaseViewHolder, else the cast throws ClassCastException.
        getItem(position)?.let(product::bind)
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = (holder as BaseViewHolder<*>)
        // only release resources while the hosting context is still alive
        val context: Context? = viewHolder.itemView.context
        // For example, a holder in a destroyed activity gets false and skips onRecycled;
        // application and other contexts count as alive.
        val isContextAlive = when (context) {
            null -> false
            is Application -> true
            is FragmentActivity -> !context.isDestroyed
            is Activity -> !context.isDestroyed
            else -> true
        }
        if (isContextAlive) {
            viewHolder.onRecycled()
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read, and as? checks just that it is a Set, not its element
        // type. An empty payload list or any other payload falls back to a full bind.
        val firstPayload = payloads.firstOrNull() as? Set<String>
        if (firstPayload != null) {
            val product = (holder as BaseViewHolder<T>)
            getItem(position)?.let { product.bindPartial(it, firstPayload) }
        } else {
            onBindViewHolder(holder, position)
        }
    }
}
