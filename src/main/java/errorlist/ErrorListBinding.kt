package errorlist

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.google.android.material.button.MaterialButton
import tabs.ShimmerOverlayBinding

/** Binding of a refreshable list screen with an action button, a list shimmer and the error panel. */
class ErrorListBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnAction: MaterialButton,
    @JvmField val rvList: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val shimmerLayout: ShimmerOverlayBinding,
    @JvmField val vgError: InfoErrorView,
) : ViewBinding {
    override fun getRoot(): View = root
}
