/*
 * Binds flagged-user rows for the complaint list. Every row inflates ContactRowBinding whatever
 * its viewType, and both click callbacks are public properties so ItemClickListener can call them.
 */
package app.complaint.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import user.FlaggedUserItem as ContactItem
import app.contact.ContactRowBinding
import app.flow.BaseListAdapter
import app.ui.ItemViewHolder
import ui.layoutInflater

class ComplaintAdapter(
    val onBlockClick: (ContactItem) -> Unit,
    val onComplaintClick: (ContactItem) -> Unit,
) : BaseListAdapter<ContactItem>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(this, ContactRowBinding.inflate(parent.layoutInflater(), parent, false))

    private companion object {
        val DIFF_CALLBACK = ItemDiffCallback()
    }
}
