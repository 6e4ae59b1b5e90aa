package com.evrevel.love.dating.meet.friends.addcredits.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.addcredits.R

/**
 * Binding of one pack card of the best-options screen (layout item_best_options_pack): its header,
 * badge image, advice label, price, strike-through price, discount, credits and balance line.
 */
class ItemBestOptionsPackBinding(
    @JvmField val root: View,
    @JvmField val headerView: View,
    @JvmField val photoView: ImageView,
    @JvmField val nameView: TextView,
    @JvmField val ageView: TextView,
    @JvmField val badgeView: TextView,
    @JvmField val footerView: TextView,
    @JvmField val distanceView: TextView,
    @JvmField val bioView: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): ItemBestOptionsPackBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ItemBestOptionsPackBinding(
                view,
                find(R.id.vgPackHeader),
                find(R.id.ivPackBadge),
                find(R.id.tvPackAdvice),
                find(R.id.tvPackPrice),
                find(R.id.tvPackOldPrice),
                find(R.id.tvPackDiscount),
                find(R.id.tvPackCredits),
                find(R.id.tvPackBalance),
            )
        }
    }
}
