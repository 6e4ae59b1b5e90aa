/*
 * Inflates item_menu and resolves its container, icon and title once, so whatever fills a row can
 * set them without further lookups. An absent id throws at inflation rather than on first use.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R

/** Binding of item_menu: a tappable menu row with an optional icon and a title. */
class MenuBinding(
    private val root: FrameLayout,
    @JvmField val itemContainer: View,
    @JvmField val ivIcon: ImageView,
    @JvmField val tvTitle: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = root

    companion object {
        /** Inflates item_menu; a missing view throws NullPointerException naming it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MenuBinding {
            // Here parent only supplies layout params. Attaching happens next, so the returned
            // root stays the row itself.
            val view = inflater.inflate(R.layout.item_menu, parent, false)
            if (attachToParent) {
                parent?.addView(view)
            }
            // The icon view must exist in the layout, whatever the row shows.
            val container = ViewBindings.findChildViewById<View>(view, R.id.itemContainer)
                ?: notFound(view, R.id.itemContainer)
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivIcon)
                ?: notFound(view, R.id.ivIcon)
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                ?: notFound(view, R.id.tvTitle)
            return MenuBinding(view as FrameLayout, container, icon, title)
        }

        /**
         * Returns Nothing, so each elvis yields a non-null type and the constructor call needs no
         * further checks.
         */
        private fun notFound(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
