/*
 * Shows MenuItem2 entries in a RecyclerView. Each row inflates a MenuBinding and wraps it in an
 * ItemViewHolder together with this adapter, and a single companion diffCallback instance is
 * shared by all adapters.
 */
package app.ui

import app.flow.BaseListAdapter
import app.menu.MenuItem2
import databinding.MenuBinding
import R.ViewUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

public class PhotoAdapter(
    val onItemClick: (MenuItem2) -> Unit
) : BaseListAdapter<MenuItem2>(diffCallback) {

    public companion object {
        val diffCallback: MessageDiffCallback = MessageDiffCallback()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing false leaves the attaching to the RecyclerView, which adds the row view itself.
        val binding: MenuBinding = MenuBinding.inflate(
            ViewUtils.getLayoutInflater(parent),
            parent,
            false
        )
        return ItemViewHolder(
            this,
            binding
        )
    }
}
