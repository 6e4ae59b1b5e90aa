/*
 * Click listener for one profile row that maps a fixed index to one of the adapter's callbacks;
 * the indices must match those ProfileViewHolder.bind assigns to each view.
 */
package app.ui.profile

import android.view.View
import app.brivofen.item.BrivoFenItem

internal class ProfileClickAction(
    private val adapter: ProfileAdapter,
    private val item: BrivoFenItem,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> adapter.onLikeClick(item)
            1 -> adapter.onDislikeClick(item)
            2 -> adapter.onChatClick(item)
            3 -> adapter.onProfileClick(item)
            4 -> adapter.onComplaintClick(item)
            // Index 5 opens photo 0; any other unmatched index, as 6 from the second thumbnail,
            // opens photo 1.
            5 -> adapter.onPhotoClick(item, 0)
            else -> adapter.onPhotoClick(item, 1)
        }
    }
}
