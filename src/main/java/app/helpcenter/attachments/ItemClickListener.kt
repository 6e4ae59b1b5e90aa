/*
 * Routes a view click to one of the adapter's callbacks for a fixed item: kind 0 calls
 * onRemoveClick, and every other kind calls onImageClick.
 */
package app.helpcenter.attachments

import android.view.View
import app.photo.UserPhotoItem

class ItemClickListener(
    private val adapter: ImageAttachmentAdapter,
    private val item: UserPhotoItem,
    private val kind: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> adapter.onRemoveClick.invoke(item)
            else -> adapter.onImageClick.invoke(item)
        }
    }
}
