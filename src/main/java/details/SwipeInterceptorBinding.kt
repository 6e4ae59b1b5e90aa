package details

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.evrevel.love.dating.meet.friends.shared.common.swipe.SwipeInterceptorView
import com.evrevel.love.dating.meet.friends.ui.kit.imagesgallery.ImagesGalleryView

/**
 * Binding of the profile details screen: the photo gallery, the action buttons, the info texts and
 * the shimmer shown while loading. The root catches swipes before its children.
 */
class SwipeInterceptorBinding(
    @JvmField val root: SwipeInterceptorView,
    @JvmField val btnFirst: ImageButton,
    @JvmField val btnSecond: ImageButton,
    @JvmField val buttonsLayout: LinearLayout,
    @JvmField val btnThird: ImageButton,
    @JvmField val divider1: View,
    @JvmField val divider2: View,
    @JvmField val divider3: View,
    @JvmField val group: Group,
    @JvmField val image: ImageView,
    @JvmField val imagesGallery: ImagesGalleryView,
    @JvmField val text1: TextView,
    @JvmField val text2: TextView,
    @JvmField val text3: TextView,
    @JvmField val text4: TextView,
    @JvmField val text5: TextView,
    @JvmField val text6: TextView,
    @JvmField val text7: TextView,
    @JvmField val shimmerLayout: GalleryShimmerBinding,
) : ViewBinding {
    override fun getRoot(): View = root
}
