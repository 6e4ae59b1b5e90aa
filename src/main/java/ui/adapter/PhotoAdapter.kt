/*
 * Lists photo Uris in a RecyclerView, inflating one ImageBinding per item and wrapping it in an
 * ItemViewHolder that gets the adapter itself; identity and change checks come from
 * UriDiffCallback.
 */
package ui.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageBinding
import app.flow.BaseListAdapter
import R.ViewUtils
import app.ui.ItemViewHolder

class PhotoAdapter(val clickListener: (Uri) -> Unit) :
    BaseListAdapter<Uri>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = UriDiffCallback()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ImageBinding.inflate(ViewUtils.getLayoutInflater(parent), parent, false)
        return ItemViewHolder(this, binding)
    }
}
