/*
 * Shows credits items in a RecyclerView with two row layouts, one for BillingItem and one for
 * BannerItem. getItemViewType turns each item into a layout resource id, and onCreateViewHolder
 * inflates that layout. It then checks that every required child view exists and wraps the views
 * in a binding for ItemViewHolder, which fills them in bind. List changes are diffed through one
 * shared ItemDiffCallback.
 */
package app.ui.list

import R.ViewUtils
import bindings.ImageBinding
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.credits2.BannerItem
import app.credits2.BillingItem
import app.credits2.CreditsListItem
import app.flow.BaseListAdapter
import addcredits2.ClickAction
import ui.binding2.StateViewBinding

/**
 * The adapter hands itself to every holder it creates, and each holder passes it on to its row
 * click listener.
 */
class ItemAdapter(
    val onItemClick: ClickAction
) : BaseListAdapter<CreditsListItem>(DIFF_CALLBACK) {

    companion object {
        /**
         * A single callback instance lives in the companion and is shared by every adapter
         * instance.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<CreditsListItem> = ItemDiffCallback()
    }

    override fun getItemViewType(position: Int): Int {
        // BillingItem is matched by type, while BannerItem is compared by equality. Any other item
        // throws NoWhenBranchMatchedException. The returned value is also the layout id that
        // onCreateViewHolder inflates.
        return when (this.getItem(position)) {
            is BillingItem -> 2131558543
            BannerItem -> 2131558542
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // id of the required child view checked last, reported when it is missing
        var missingId = 2131362316
        if (viewType == 2131558543) {
            val inflate = ViewUtils.getLayoutInflater(parent)
                .inflate(2131558543, parent, false)
            // This first image child is only checked for existence and is not kept in the binding.
            if (ViewBindings.findChildViewById<ImageView>(inflate, 2131362316) != null) {
                // missingId advances before each lookup. If the image is found but the view
                // 2131362895 is absent, the throw below reports 2131362895.
                missingId = 2131362895
                val popularView = ViewBindings.findChildViewById<TextView>(inflate, 2131362895)
                if (popularView != null) {
                    missingId = 2131362930
                    val titleView = ViewBindings.findChildViewById<TextView>(inflate, 2131362930)
                    if (titleView != null) {
                        missingId = 2131362931
                        val priceView = ViewBindings.findChildViewById<TextView>(inflate, 2131362931)
                        if (priceView != null) {
                            missingId = 2131362988
                            val backgroundView =
                                ViewBindings.findChildViewById<ConstraintLayout>(inflate, 2131362988)
                            if (backgroundView != null) {
                                // The root view must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                val constraintLayout = inflate as ConstraintLayout
                                return ItemViewHolder(this, StateViewBinding(
                                    constraintLayout,
                                    titleView,
                                    popularView,
                                    priceView,
                                    backgroundView,
                                    3
                                ))
                            }
                        }
                    }
                }
            }
            // Reached when any of the five lookups returns null. getResourceName turns missingId
            // into a readable resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(missingId)
            )
        }
        // Any view type other than the two layout ids is rejected.
        if (viewType != 2131558542) {
            throw UnsupportedOperationException()
        }
        val inflate = ViewUtils.getLayoutInflater(parent)
            .inflate(2131558542, parent, false)
        // In this layout the children 2131362316, 2131362318 and 2131362951 are only checked.
        // textView and childView are the only children kept in ImageBinding.
        if (ViewBindings.findChildViewById<ImageView>(inflate, 2131362316) != null) {
            missingId = 2131362318
            if (ViewBindings.findChildViewById<ImageView>(inflate, 2131362318) != null) {
                missingId = 2131362889
                val textView = ViewBindings.findChildViewById<TextView>(inflate, 2131362889)
                if (textView != null) {
                    missingId = 2131362951
                    if (ViewBindings.findChildViewById<TextView>(inflate, 2131362951) != null) {
                        missingId = 2131362965
                        val childView = ViewBindings.findChildViewById<View>(inflate, 2131362965)
                        if (childView != null) {
                            val constraintLayout = inflate as ConstraintLayout
                            return ItemViewHolder(this, ImageBinding(
                                constraintLayout,
                                textView,
                                childView,
                                2
                            ))
                        }
                    }
                }
            }
        }
        // Reached when any of the five banner lookups fails, naming the child in missingId at that
        // moment.
        throw NullPointerException(
            "Missing required view with ID: " + inflate.resources.getResourceName(missingId)
        )
    }
}
