/*
 * Binds a section header row, showing the title resource of its safety entry in the binding's text
 * view.
 */
package app.list2

import android.widget.FrameLayout
import android.widget.TextView
import databinding.HeaderBinding
import app.safety.HeaderItem
import app.flow.BaseViewHolder

class HeaderViewHolder(val binding: HeaderBinding) : BaseViewHolder<Any?>(binding.root as FrameLayout) {
    override fun bind(item: Any?) {
        val header = item as HeaderItem
        (binding.safety as TextView).setText(header.safety.titleResId)
    }
}
