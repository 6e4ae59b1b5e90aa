package tabs

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView

/**
 * Binding of a list shimmer placeholder with six placeholder views. state tells which layout
 * variant was bound; the root is the ShimmerView in both.
 */
class ShimmerOverlayBinding(
    @JvmField val root: ShimmerView,
    @JvmField val shimmerItem1: View,
    @JvmField val shimmerItem2: View,
    @JvmField val shimmerItem3: View,
    @JvmField val shimmerItem4: View,
    @JvmField val shimmerItem5: View,
    @JvmField val shimmerItem6: View,
    @JvmField val state: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
