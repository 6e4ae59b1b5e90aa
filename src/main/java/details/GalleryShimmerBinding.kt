/*
 * Gives typed access to a ShimmerView and its ten placeholder views; @JvmField lets Java code read
 * the fields without getters, and getRoot returns the ShimmerView as a View.
 */
package details

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView

/** Binding of the profile details shimmer placeholder with ten placeholder views. */
class GalleryShimmerBinding(
    @JvmField val root: ShimmerView,
    @JvmField val shimmerItem1: View,
    @JvmField val shimmerItem2: View,
    @JvmField val shimmerItem3: View,
    @JvmField val shimmerItem4: View,
    @JvmField val shimmerItem5: View,
    @JvmField val shimmerItem6: View,
    @JvmField val shimmerItem7: View,
    @JvmField val shimmerItem8: View,
    @JvmField val shimmerItem9: View,
    @JvmField val shimmerItem10: View,
) : ViewBinding {
    override fun getRoot(): View = root
}
