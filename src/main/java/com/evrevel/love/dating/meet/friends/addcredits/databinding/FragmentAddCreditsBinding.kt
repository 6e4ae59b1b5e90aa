/*
 * Binds the all-offers add-credits layout, whose root must be a FrameLayout. bind finds each child
 * by id among the root's descendants and wraps the loader and the progress overlay in
 * FrameLayoutBinding.
 */
package com.evrevel.love.dating.meet.friends.addcredits.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.addcredits.R
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.google.android.material.appbar.MaterialToolbar
import onboarding.FrameLayoutBinding

/**
 * Binding of the all-offers screen (layout fragment_add_credits): toolbar, balance, the offers
 * list, the error view, the loader and the purchase progress overlay.
 */
class FragmentAddCreditsBinding(
    @JvmField val root: FrameLayout,
    @JvmField val balance: TextView,
    @JvmField val loaderView: FrameLayoutBinding,
    @JvmField val offers: RecyclerView,
    @JvmField val progressOverlay: FrameLayoutBinding,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val vgError: InfoErrorView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentAddCreditsBinding {
            // T is inferred from the slot each call fills. For example, R.id.offers must be a
            // RecyclerView, or a ClassCastException is thrown instead of the NullPointerException.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right, so a root of another type throws
            // ClassCastException before any id is looked up. The lookups that follow begin with
            // balance.
            return FragmentAddCreditsBinding(
                view as FrameLayout,
                find(R.id.balance),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.loaderView)),
                find(R.id.offers),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.progressOverlay)),
                find(R.id.toolbar),
                find(R.id.vgError),
            )
        }
    }
}
