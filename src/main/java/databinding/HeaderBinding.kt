package databinding

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Binding of a layout with one bound child under its root. state tells which layout was bound
 * (e.g. 5 the shimmer frame of ShimmerView, 6 the bar of PasswordComplexityView).
 */
class HeaderBinding(
    @JvmField val root: ViewGroup,
    @JvmField val child: View,
    @JvmField val state: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
