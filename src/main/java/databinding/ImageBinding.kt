package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.evrevel.love.dating.meet.friends.R
import com.google.android.material.tabs.TabLayout

/**
 * Binding of layout_images_gallery, merged into ImagesGalleryView: the image pager and the tabs
 * that serve as its page indicator.
 */
class ImageBinding(
    private val root: ViewGroup,
    @JvmField val pager: ViewPager2,
    @JvmField val tlImages: TabLayout,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Inflates the merge layout into parent and binds it; parent becomes the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ImageBinding {
            if (parent == null) {
                throw NullPointerException("parent")
            }
            inflater.inflate(R.layout.layout_images_gallery, parent)
            val pager = ViewBindings.findChildViewById<ViewPager2>(parent, R.id.pager)
                ?: notFound(parent, R.id.pager)
            val tabs = ViewBindings.findChildViewById<TabLayout>(parent, R.id.tlImages)
                ?: notFound(parent, R.id.tlImages)
            return ImageBinding(parent, pager, tabs)
        }

        private fun notFound(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
