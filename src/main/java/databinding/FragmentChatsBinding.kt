package databinding

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView
import tabs.ShimmerOverlayBinding

/**
 * Binding of the chats list (layout fragment_chats): the search button and the favourites switch
 * over the list (the content group), the empty panel, the shimmer and the error panel.
 */
class FragmentChatsBinding(
    private val root: ConstraintLayout,
    @JvmField val btnSearch: View,
    @JvmField val switchFilter: CompoundButton,
    @JvmField val rvList: RecyclerView,
    @JvmField val gContent: View,
    @JvmField val layoutEmpty: LayoutChatsEmptyBinding,
    @JvmField val layoutShimmer: ShimmerOverlayBinding,
    @JvmField val vgError: InfoErrorView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentChatsBinding {
            fun <T : View> find(parent: View, id: Int): T = ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
            val shimmer = find<ShimmerView>(view, R.id.layoutShimmer)
            val items = listOf(R.id.shimmerItem1, R.id.shimmerItem2, R.id.shimmerItem3, R.id.shimmerItem4,
                R.id.shimmerItem5, R.id.shimmerItem6).map { find<View>(shimmer, it) }
            val empty = find<View>(view, R.id.layoutEmpty)
            return FragmentChatsBinding(
                view as ConstraintLayout,
                find(view, R.id.btnSearch),
                find(view, R.id.switchFilter),
                find(view, R.id.rvList),
                find(view, R.id.gContent),
                LayoutChatsEmptyBinding(empty, find(empty, R.id.btnChatting)),
                ShimmerOverlayBinding(shimmer, items[0], items[1], items[2], items[3], items[4], items[5], 0),
                find(view, R.id.vgError),
            )
        }
    }
}

/** Binding of layout_chats_empty: the empty chats list's panel with its "start chatting" button. */
class LayoutChatsEmptyBinding(
    private val root: View,
    @JvmField val btnChatting: Button,
) : ViewBinding {
    override fun getRoot(): View = root
}
