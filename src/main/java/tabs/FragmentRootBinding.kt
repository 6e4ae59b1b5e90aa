/*
 * Looks up a refreshable list screen's views once and keeps them as fields. bind finds the list,
 * the refresh layout and the shimmer root under the given view, then the six placeholders under
 * the shimmer root, then the error view and the search panel, whose own bind finds its button.
 */
package tabs

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView

/**
 * Binding of a refreshable list screen: the list in a SwipeRefreshLayout, a list shimmer shown while
 * loading, the search panel shown when the list is empty, and the error panel.
 */
class FragmentRootBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val rvList: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val shimmerLayout: ShimmerOverlayBinding,
    @JvmField val vgError: InfoErrorView,
    @JvmField val searchPanel: SearchPanelBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Looks the views up in the given root; a missing one throws NullPointerException naming it. */
        @JvmStatic
        fun bind(view: View): FragmentRootBinding {
            val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131362720) ?: notFound(view, 2131362720)
            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131362788) ?: notFound(view, 2131362788)
            val shimmerRoot = ViewBindings.findChildViewById<View>(view, 2131362966) ?: notFound(view, 2131362966)
            // These six ids are searched under the shimmer root, not the screen root, and their
            // order decides which view becomes shimmerItem1 through shimmerItem6.
            val ids = intArrayOf(2131362968, 2131362975, 2131362976, 2131362977, 2131362978, 2131362979)
            val items = ids.map { ViewBindings.findChildViewById<View>(shimmerRoot, it) ?: notFound(shimmerRoot, it) }
            // The shimmer root must be a ShimmerView, or the cast throws ClassCastException; the 1
            // is passed as the binding's state.
            val shimmer = ShimmerOverlayBinding(
                shimmerRoot as ShimmerView, items[0], items[1], items[2], items[3], items[4], items[5], 1
            )
            val error = ViewBindings.findChildViewById<InfoErrorView>(view, 2131362992) ?: notFound(view, 2131362992)
            val panel = ViewBindings.findChildViewById<View>(view, R.id.searchPanel) ?: notFound(view, R.id.searchPanel)
            // The given view must itself be a ConstraintLayout; any other type throws
            // ClassCastException, and only after every lookup has succeeded.
            return FragmentRootBinding(view as ConstraintLayout, list, refresh, shimmer, error, SearchPanelBinding.bind(panel))
        }

        /**
         * Returning Nothing lets each elvis above keep a non-null type, and the message names the
         * id's resource so the absent view can be found.
         */
        private fun notFound(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
