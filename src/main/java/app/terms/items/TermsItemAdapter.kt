/*
 * Turns a list of users into rows whose view holders wrap a ContactRowBinding. List diffing goes
 * through the shared ItemDiffCallback handed to the base adapter, and the two click listeners are
 * public so row actions can reach them.
 */
package app.terms.items

import ui.layoutInflater
import app.contact.ContactRowBinding
import app.flow.BaseListAdapter
import app.notifications3.ActionClickListener
import app.ui.ItemViewHolder
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import user.UserModel

class TermsItemAdapter(
    val onPrimaryClick: ActionClickListener,
    val onSecondaryClick: ActionClickListener,
) : BaseListAdapter<UserModel>(diffCallback) {
    companion object {
        @JvmField
        val diffCallback = ItemDiffCallback()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = parent.layoutInflater().inflate(2131558560, parent, false)
        // missingId is moved forward before each lookup, so when a child is absent it holds the ID
        // of the lookup that failed.
        var missingId = 2131361992
        val button = ViewBindings.findChildViewById<ImageButton>(view, 2131361992)
        if (button != null) {
            missingId = 2131362317
            val firstImage = ViewBindings.findChildViewById<ImageView>(view, 2131362317)
            if (firstImage != null) {
                missingId = 2131362323
                val secondImage = ViewBindings.findChildViewById<ImageView>(view, 2131362323)
                if (secondImage != null) {
                    missingId = 2131362918
                    val label = ViewBindings.findChildViewById<TextView>(view, 2131362918)
                    if (label != null) {
                        // The inflated root is cast straight to FrameLayout, so any other root
                        // type fails here with a cast exception.
                        val layout = view as FrameLayout
                        val binding = ContactRowBinding(layout, button, firstImage, secondImage, label, 0)
                        return ItemViewHolder(this, binding)
                    }
                }
            }
        }
        // Reached only when one of the four child lookups returns null, and the message carries
        // that view's resource name.
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }
}
