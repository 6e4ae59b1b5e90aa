package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.evrevel.love.dating.meet.friends.R

/**
 * Binding of a layout with one bound child under its root. state tells which layout was bound
 * (e.g. 0 a safety list's header row, 2 the pager of ImageViewerView, 3 the image of an image
 * pager page, 5 the shimmer frame of ShimmerView, 6 the bar of PasswordComplexityView).
 */
class HeaderBinding(
    @JvmField val root: ViewGroup,
    @JvmField val child: View,
    @JvmField val state: Int,
) : ViewBinding {
    override fun getRoot(): View = root

    /** The page's image, when this binds item_image_page. */
    val ivImage: View get() = child

    /** The image pager, when this binds layout_image_viewer. */
    val pager: ViewPager2 get() = child as ViewPager2

    /** The section title, when this binds a safety list's header row. */
    val safety: View get() = child

    companion object {
        /**
         * Inflates the merge layout layout_image_viewer into parent and binds its pager; parent
         * becomes the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): HeaderBinding {
            if (parent == null) {
                throw NullPointerException("parent")
            }
            inflater.inflate(R.layout.layout_image_viewer, parent)
            val pager = ViewBindings.findChildViewById<ViewPager2>(parent, R.id.pager)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(R.id.pager))
            return HeaderBinding(parent, pager, 2)
        }

        /** Inflates item_image_page (a pager page showing one image) and binds its image. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HeaderBinding {
            val view = inflater.inflate(R.layout.item_image_page, parent, false)
            if (attachToParent) {
                parent?.addView(view)
            }
            val image = ViewBindings.findChildViewById<View>(view, R.id.ivImage)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivImage))
            return HeaderBinding(view as ViewGroup, image, 3)
        }
    }
}
