/*
 * Runs callback on every invocation and does nothing else with its argument. Kind 0 casts the
 * argument to View, and any other kind casts it to UserPhotoItem.
 */
package app.ui.listeners

import android.view.View
import app.photo.UserPhotoItem

class ExpandedProfileClickHandler(
    private val callback: () -> Unit,
    private val kind: Int
) : Function1<Any?, Unit> {

    companion object {
        private const val VIEW_KIND = 0
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            VIEW_KIND -> {
                // A null or mismatched argument throws ClassCastException, so callback never runs.
                val v = p1 as View
                callback()
            }
            else -> {
                val item = p1 as UserPhotoItem
                callback()
            }
        }
    }
}
