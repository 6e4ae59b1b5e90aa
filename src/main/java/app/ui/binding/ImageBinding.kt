package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R

/**
 * Binding of a photo tile: the image and the control over it (a remove button on an attached
 * photo, layout item_selection_photo).
 */
class ImageBinding(
    @JvmField val root: View,
    @JvmField val image: View,
    @JvmField val btnDelete: View,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Inflates item_selection_photo, an attached photo with its remove button. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageBinding {
            val view = inflater.inflate(R.layout.item_selection_photo, parent, false)
            if (attachToParent) parent?.addView(view)
            fun find(id: Int): View = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ImageBinding(view, find(R.id.ivSelectedPhoto), find(R.id.btnRemoveSelectedPhoto))
        }
    }
}
