/*
 * Shows HeaderItem and DataItem rows with their own view holders, diffed by ItemDiffCallback. Each
 * view-type value is also the layout resource that onCreateViewHolder inflates. Rows are bound by
 * hand: if a required child view is missing, an exception names it. Clicks on expandable rows
 * reach the ClickHandler through clickListener with the item's safety id.
 */
package app.list2

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ExpandableBinding
import databinding.HeaderBinding
import app.flow.BaseListAdapter
import app.myprofile.quickaction.ClickHandler
import app.safety.DataItem
import app.safety.HeaderItem
import app.safety.ListItem
import R.ViewUtils

class ListAdapter2(clickHandler: ClickHandler) :
    BaseListAdapter<ListItem>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = ItemDiffCallback()
    }

    /**
     * Is exposed so ExpandableViewHolder can report a header click without holding the
     * ClickHandler itself.
     */
    val clickListener: Function1<Any, Unit> = clickHandler::invoke

    /**
     * The when has no else branch because it covers both ListItem types. A new subtype needs a
     * branch here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position) as ListItem) {
            is HeaderItem -> 2131558558
            is DataItem -> 2131558559
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = ViewUtils.getLayoutInflater(parent)
        // Any value other than the two known view types throws IllegalArgumentException instead of
        // inflating a wrong layout.
        if (viewType != 2131558558) {
            if (viewType != 2131558559) {
                throw IllegalArgumentException("Unknown view type (" + viewType + ")")
            }
            val view = inflater.inflate(2131558559, parent, false)
            // Id of the first required child that could not be found
            var missingId = 2131362890
            // Looks up the children in a fixed order and moves missingId forward before each
            // lookup. The first child not found is the one named in the exception, and later
            // children are not checked.
            val content = ViewBindings.findChildViewById<TextView>(view, 2131362890)
            if (content != null) {
                missingId = 2131362946
                val toggle = ViewBindings.findChildViewById<TextView>(view, 2131362946)
                if (toggle != null) {
                    missingId = 2131362951
                    val title = ViewBindings.findChildViewById<TextView>(view, 2131362951)
                    if (title != null) {
                        missingId = 2131362994
                        val header = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362994)
                        if (header != null) {
                            return ExpandableViewHolder(
                                this,
                                ExpandableBinding(
                                    view as LinearLayout,
                                    content,
                                    toggle,
                                    title,
                                    header,
                                    1,
                                ),
                            )
                        }
                    }
                }
            }
            // Turns the numeric id into its resource name so the error shows which view is missing
            // from the layout.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The header layout needs only the title view, so it has a single check.
        val view = inflater.inflate(2131558558, parent, false)
        val title = ViewBindings.findChildViewById<TextView>(view, 2131362951)
        if (title == null) {
            val resourceName = view.resources.getResourceName(2131362951)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return HeaderViewHolder(
            HeaderBinding(view as FrameLayout, title, 0),
        )
    }
}
