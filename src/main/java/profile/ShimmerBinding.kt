package profile

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView

/**
 * Binding of a shimmer placeholder layout with fourteen placeholder views. state tells which
 * layout variant was bound; the root is the ShimmerView in both.
 */
class ShimmerBinding(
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
    @JvmField val shimmerItem11: View,
    @JvmField val shimmerItem12: View,
    @JvmField val shimmerItem13: View,
    @JvmField val shimmerItem14: View,
    @JvmField val state: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
