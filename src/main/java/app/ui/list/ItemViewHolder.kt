/*
 * Holds one row's binding and fills it from a BannerItem or a BillingItem. Each constructor
 * records the binding it got in viewType: 0 for ImageBinding and 1 for StateViewBinding. bind
 * switches on that value, casts the item and binding to the matching types and installs a click
 * listener built from the adapter and the item.
 */
package app.ui.list

import R.ViewUtils
import bindings.ImageBinding
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import app.audience.AudienceActionListener
import app.credits2.BannerItem
import app.credits2.BillingItem
import app.flow.BaseViewHolder
import ui.binding2.StateViewBinding

class ItemViewHolder : BaseViewHolder<Any> {
    val adapter: ItemAdapter
    val binding: ViewBinding
    val viewType: Int

    public constructor(adapter: ItemAdapter, binding: StateViewBinding) : super(binding.getRoot()) {
        this.viewType = 1
        this.adapter = adapter
        this.binding = binding
    }

    public constructor(adapter: ItemAdapter, binding: ImageBinding) : super(binding.getRoot()) {
        this.viewType = 0
        this.adapter = adapter
        this.binding = binding
    }

    override fun bind(item: Any) {
        // Any viewType other than 0 takes the billing path. The item passed in must match the
        // binding the adapter chose, or a cast throws ClassCastException.
        when (this.viewType) {
            0 -> {
                val bannerItem = item as BannerItem
                // The imageView field of ImageBinding is cast to TextView and shows the string
                // resource parsed as HTML.
                val imageView = (this.binding as ImageBinding).imageView as TextView
                imageView.text = HtmlCompat.fromHtml(
                    this.itemView.context.getString(2132017903),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // The banner listener is built with 12 and the billing one with 13, each together
                // with the adapter and the bound item.
                ViewUtils.setClickAction(
                    this.itemView,
                    true,
                    AudienceActionListener(
                        12,
                        this.adapter,
                        bannerItem
                    )
                )
            }
            else -> {
                val billingItem = item as BillingItem
                val stateViewBinding = this.binding as StateViewBinding
                (stateViewBinding.titleView as TextView).text = billingItem.type.purchaseType.toString()
                (stateViewBinding.progressView as TextView).text = billingItem.price
                // isPopular sets the visibility of the imageView field and chooses which of two
                // drawable ids becomes the background.
                val isPopular = billingItem.type.isPopular
                (stateViewBinding.imageView as TextView).visibility = if (isPopular) 0 else 8
                (stateViewBinding.messageErrorView as ConstraintLayout).setBackgroundResource(
                    if (isPopular) 2131231022 else 2131231020
                )
                ViewUtils.setClickAction(
                    this.itemView,
                    true,
                    AudienceActionListener(
                        13,
                        this.adapter,
                        billingItem
                    )
                )
            }
        }
    }
}
