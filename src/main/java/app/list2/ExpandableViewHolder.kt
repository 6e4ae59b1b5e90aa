/*
 * Binds an expandable list row: a title, a content text, and a "+"/"-" toggle in a clickable
 * header. A full bind sets the state without animation. A partial bind reacts only to the
 * "is_expanded" payload and animates the content.
 */
package app.list2

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import databinding.ExpandableBinding
import app.safety.DataItem
import app.flow.BaseViewHolder
import R.ViewUtils

class ExpandableViewHolder(val adapter: ListAdapter2, val binding: ExpandableBinding) : BaseViewHolder<Any?>(binding.root) {
    override fun bind(item: Any?) {
        val dataItem = item as DataItem
        val title = binding.tvTitle
        val safety = dataItem.safety
        title.setText(safety.titleResId)
        binding.tvContent.setText(safety.contentResId)
        updateExpanded(dataItem, false)
        val header = binding.vgHeader
        // The holder never flips isExpanded itself. It reads it from each new item, and clicks
        // only report the item's id to the adapter's listener.
        ViewUtils.setClickAction(header, false) { adapter.clickListener(dataItem.safety.id) }
    }

    /**
     * Handles payloads from ItemDiffCallback.getChangePayload. Any payload other than
     * "is_expanded" is ignored, so other changes need a full bind.
     */
    override fun bindPartial(
        item: Any?,
        payloads: Set<String>,
    ) {
        val dataItem = item as DataItem
        for (payload in payloads as Set<String>) {
            if (payload == "is_expanded") {
                updateExpanded(dataItem, true)
            }
        }
    }

    /**
     * Shows or hides tvContent from item.isExpanded and sets the toggle to "-" when open or "+"
     * when closed. The same item state drives both views, so they cannot disagree.
     */
    fun updateExpanded(
        item: DataItem,
        animate: Boolean,
    ) {
        // The transition has to start before the visibility change so it can record the layout
        // before and after. Limiting it to tvContent keeps the rest of the row from animating.
        if (animate) {
            val root = binding.root
            val set: TransitionSet = AutoTransition()
            set.addTarget(binding.tvContent)
            TransitionManager.beginDelayedTransition(root, set)
        }
        val content = binding.tvContent
        val expanded = item.isExpanded
        content.setVisibility(if (expanded) View.VISIBLE.toInt() else View.GONE.toInt())
        val symbol = if (expanded) "-" else "+"
        binding.toggle.setText(symbol)
    }
}
