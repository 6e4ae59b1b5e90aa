package app.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.flow.BaseListAdapter
import app.gallery.StringDiffCallback
import app.ui.ItemViewHolder
import databinding.HeaderBinding
import ui.layoutInflater

/**
 * Pages of image URLs: each item is shown by ItemViewHolder, which loads the URL into its image
 * and reports taps through onItemClick.
 */
class StringListAdapter(callback: DiffUtil.ItemCallback<String>) : BaseListAdapter<String>(callback) {

    /**
     * Called with the tapped image's position (ItemViewHolder reports its adapterPosition); null
     * until a caller assigns it.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = HeaderBinding.inflate(parent.layoutInflater, parent, false)
        return ItemViewHolder(this, binding)
    }

    companion object {
        /** Shared callback instance for passing to the constructor. */
        @JvmField
        val DIFF_CALLBACK = StringDiffCallback()
    }
}
