/*
 * Binds the best-options add-credits layout. bind looks up each required child by id among the
 * root's descendants, and wraps the three pack cards and the shimmer in their own bindings. The
 * root is kept as a plain View with no cast, so any root type is accepted.
 */
package com.evrevel.love.dating.meet.friends.addcredits.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.addcredits.R
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView
import com.google.android.material.appbar.MaterialToolbar
import onboarding.FrameLayoutBinding

/**
 * Binding of the best-options add-credits screen (layout fragment_add_credits_best_options): the
 * toolbar, subtitle, three pack cards, the other-options link, the error panel and the loading
 * overlay.
 */
class FragmentAddCreditsBestOptionsBinding(
    @JvmField val root: View,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val tvSubtitle: TextView,
    @JvmField val vgStarterPack: ItemBestOptionsPackBinding,
    @JvmField val vgPopular: ItemBestOptionsPackBinding,
    @JvmField val vgMostBeneficial: ItemBestOptionsPackBinding,
    @JvmField val tvOtherOptions: TextView,
    @JvmField val vgError: InfoErrorView,
    @JvmField val shimmer: FrameLayoutBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentAddCreditsBestOptionsBinding {
            // The type T is inferred from the constructor slot each call fills. For example,
            // R.id.toolbar must be a MaterialToolbar, or a ClassCastException is thrown instead of
            // the NullPointerException below.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Lookups run in argument order, toolbar first and shimmer last. The three pack cards
            // share ItemBestOptionsPackBinding and differ only in the id they are found by, so
            // swapping two ids swaps which card each field holds.
            return FragmentAddCreditsBestOptionsBinding(
                view,
                find(R.id.toolbar),
                find(R.id.tvSubtitle),
                ItemBestOptionsPackBinding.bind(find(R.id.vgStarterPack)),
                ItemBestOptionsPackBinding.bind(find(R.id.vgPopular)),
                ItemBestOptionsPackBinding.bind(find(R.id.vgMostBeneficial)),
                find(R.id.tvOtherOptions),
                find(R.id.vgError),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.shimmer)),
            )
        }
    }
}
