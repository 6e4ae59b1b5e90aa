/*
 * Wraps an inflated search layout whose root is a ConstraintLayout. bind finds the shimmer
 * container first, then looks up its six placeholder items inside that container and joins them
 * into a ShimmerOverlayBinding. The remaining views are found under the root and passed in
 * constructor order.
 */
package com.evrevel.love.dating.meet.friends.search.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.evrevel.love.dating.meet.friends.search.R
import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView
import tabs.ShimmerOverlayBinding

/**
 * Binding of the search screen (layout fragment_search): the filter button, the users' grid in a
 * pull-to-refresh layout, the shimmer shown while loading and the error panel.
 */
class FragmentSearchBinding(
    private val root: ConstraintLayout,
    @JvmField val btnSettings: View,
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout,
    @JvmField val rvUsers: RecyclerView,
    @JvmField val vgShimmer: ShimmerOverlayBinding,
    @JvmField val vgError: InfoErrorView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentSearchBinding {
            // Taking the parent as a parameter lets the same helper search both the shimmer
            // container and the root; the exception names the missing id.
            fun <T : View> find(parent: View, id: Int): T = ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
            val shimmer = find<ShimmerView>(view, R.id.vgShimmer)
            // The list keeps the order 1 to 6, so items[0] is shimmerItem1 and items[5] is
            // shimmerItem6.
            val items = listOf(R.id.shimmerItem1, R.id.shimmerItem2, R.id.shimmerItem3, R.id.shimmerItem4,
                R.id.shimmerItem5, R.id.shimmerItem6).map { find<View>(shimmer, it) }
            // The shimmer lookups run first, so a missing shimmer item is reported before a root
            // that is not a ConstraintLayout fails its cast.
            return FragmentSearchBinding(
                view as ConstraintLayout,
                find(view, R.id.btnSettings),
                find(view, R.id.swipeRefreshLayout),
                find(view, R.id.rvUsers),
                ShimmerOverlayBinding(shimmer, items[0], items[1], items[2], items[3], items[4], items[5], 0),
                find(view, R.id.vgError),
            )
        }
    }
}
