/*
 * Gives the swipe screen's code typed access to its ConstraintLayout root, progress row, title,
 * filter, card stack, skip and like buttons, loading cover, error view and empty text. bind reads
 * each id from an inflated view through the shared find helper, in constructor order. It wraps the
 * shimmer FrameLayout in the nested Cover binding, so that view carries its own getRoot.
 */
package com.evrevel.love.dating.meet.friends.hot.or.not.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.evrevel.love.dating.meet.friends.hot.or.not.R
import com.yuyakaido.android.cardstackview.CardStackView

/** Binding of layout fragment_hot_or_not, the swipe screen. */
class FragmentBrivoFenBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val vgProgress: LinearLayout,
    @JvmField val titleText: TextView,
    @JvmField val pbProgress: ProgressBar,
    @JvmField val btnFilter: ImageView,
    @JvmField val cardStack: CardStackView,
    @JvmField val skipButton: ImageView,
    @JvmField val likeButton: ImageView,
    @JvmField val shimmerLayout: Cover,
    @JvmField val vgError: InfoErrorView,
    @JvmField val tvEmpty: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    /** The loading cover over the screen. */
    class Cover(@JvmField val root: FrameLayout) : ViewBinding {
        /**
         * Cover binds no children; its only view is the FrameLayout passed in, which it returns
         * here as its root.
         */
        override fun getRoot(): View = root
    }

    companion object {
        /** Looks the views up in the given root; a missing one throws NullPointerException naming it. */
        @JvmStatic
        fun bind(view: View): FragmentBrivoFenBinding = FragmentBrivoFenBinding(
            view as ConstraintLayout,
            find(view, R.id.vgProgress),
            find(view, R.id.titleText),
            find(view, R.id.pbProgress),
            find(view, R.id.btnFilter),
            find(view, R.id.cardStack),
            find(view, R.id.skipButton),
            find(view, R.id.likeButton),
            Cover(find(view, R.id.shimmerLayout)),
            find(view, R.id.vgError),
            find(view, R.id.tvEmpty),
        )

        /**
         * T comes from the constructor parameter each call fills, so an id that names a view of
         * another type throws ClassCastException at that argument in bind.
         */
        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
