/*
 * Adapter for a list of strings in which every row inflates the same HeaderBinding and is wrapped
 * in an ItemViewHolder that also receives the adapter. DIFF_CALLBACK provides an equality-based
 * string comparator for the constructor.
 */
package app.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.flow.BaseListAdapter
import app.ui.ItemViewHolder
import app.ui.dialog.ZoomState
import databinding.HeaderBinding
import ui.layoutInflater

class ImageListAdapter(callback: DiffUtil.ItemCallback<String>) : BaseListAdapter<String>(callback) {

    /**
     * Given to each page's zoomable image; told every zoom or vertical drag of it.
     */
    var stateChangeListener: (ZoomState) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // viewType is ignored. The binding is inflated unattached so that RecyclerView can add the
        // row itself.
        val binding = HeaderBinding.inflate(parent.layoutInflater, parent, false)

        return ItemViewHolder(this, binding)
    }

    companion object {
        val DIFF_CALLBACK = StringDiffCallback()
    }
}
