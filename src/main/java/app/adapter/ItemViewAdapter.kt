/*
 * Creates view holders for the safety question list by inflating the question row layout and
 * wrapping its required child views in an expandable binding. Items are compared through the
 * shared diff callback. Required views are looked up in a fixed order, and the first one absent
 * stops creation with an exception that names it. Each holder receives the adapter itself along
 * with the binding.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.flow.BaseListAdapter
import app.myprofile.quickaction.ClickHandler
import app.safety.QuestionItem
import app.ui.ItemViewHolder
import databinding.ExpandableBinding
import com.evrevel.love.dating.meet.friends.R
import ui.layoutInflater

class ItemViewAdapter(val listener: ClickHandler) :
    BaseListAdapter<QuestionItem>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Passing the parent with attachToRoot false lets the row take layout params from the list
        // without being attached to it, since the list attaches rows itself.
        val root = parent.layoutInflater.inflate(R.layout.item_safety_question, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.tvTitle
        val tvTitle: TextView? = ViewBindings.findChildViewById(root, R.id.tvTitle)
        if (tvTitle != null) {
            missingId = R.id.tvExpandedTitle
            val tvExpandedTitle: TextView? = ViewBindings.findChildViewById(root, R.id.tvExpandedTitle)
            if (tvExpandedTitle != null) {
                missingId = R.id.tvExpandedDescription
                val tvExpandedDescription: TextView? = ViewBindings.findChildViewById(root, R.id.tvExpandedDescription)
                if (tvExpandedDescription != null) {
                    missingId = R.id.csExpandedLayout
                    val csExpandedLayout: ConstraintLayout? = ViewBindings.findChildViewById(root, R.id.csExpandedLayout)
                    if (csExpandedLayout != null) {
                        // The root is cast to LinearLayout, so the layout's root element must be
                        // of that type.
                        val binding = ExpandableBinding(
                            root as LinearLayout,
                            tvTitle,
                            tvExpandedTitle,
                            tvExpandedDescription,
                            csExpandedLayout,
                            0,
                        )
                        return ItemViewHolder(this, binding)
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that view's id. For
        // example, if tvTitle was found but tvExpandedTitle was not, the message names
        // tvExpandedTitle.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * One stateless callback instance is shared by every adapter instance.
         */
        private val DIFF_CALLBACK = ItemDiffCallback()
    }
}
