package app.ui

import app.flow.BaseListAdapter
import databinding.MenuBinding
import R.ViewUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

public class PhotoAdapter(
    val onItemClick: (PairingsActivity) -> Unit
) : BaseListAdapter<PairingsActivity>(diffCallback) {

    public companion object {
        /**
         * Kept in the companion because the superclass constructor needs it before any instance
         * exists.
         */
        val diffCallback: MessageDiffCallback = MessageDiffCallback()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflating against parent gives the row its layout params; false leaves attaching to
        // RecyclerView.
        val binding: MenuBinding = MenuBinding.inflate(
            ViewUtils.getLayoutInflater(parent),
            parent,
            false
        )
        return ItemViewHolder(
            adapter = this,
            binding = binding
        )
    }
}
