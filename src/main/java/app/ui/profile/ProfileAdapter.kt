/*
 * Feeds profile items to a list, inflating one ProfileViewHolder per row and handing it this
 * adapter so its click actions can reach the six callbacks held here.
 */
package app.ui.profile

import android.view.ViewGroup
import app.cardstack.ProfileItemBinding
import app.flow.BaseListAdapter
import app.brivofen.item.BrivoFenItem
import views.getLayoutInflater

internal class ProfileAdapter(
    val onChatClick: (BrivoFenItem) -> Unit,
    val onProfileClick: (BrivoFenItem) -> Unit,
    val onLikeClick: (BrivoFenItem) -> Unit,
    val onDislikeClick: (BrivoFenItem) -> Unit,
    val onComplaintClick: (BrivoFenItem) -> Unit,
    val onPhotoClick: (BrivoFenItem, Int) -> Unit
) : BaseListAdapter<BrivoFenItem>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        // attachToParent is false because the list attaches the row view itself.
        val binding = ProfileItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ProfileViewHolder(this, binding)
    }

    companion object {
        /**
         * One diff callback with no state, shared by every adapter instance.
         */
        private val DIFF_CALLBACK = ProfileDiffCallback()
    }
}
