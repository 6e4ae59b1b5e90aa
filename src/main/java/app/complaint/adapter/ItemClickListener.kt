/*
 * Routes a row click by the position given at construction: 0 calls onComplaintClick, and every
 * other value calls onBlockClick.
 */
package app.complaint.adapter

import android.view.View
import user.FlaggedUserItem as ContactItem

class ItemClickListener(
    private val adapter: ComplaintAdapter,
    private val item: ContactItem,
    private val position: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (position) {
            0 -> adapter.onComplaintClick(item)
            else -> adapter.onBlockClick(item)
        }
    }
}
