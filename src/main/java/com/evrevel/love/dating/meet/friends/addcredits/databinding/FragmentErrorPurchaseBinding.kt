/*
 * Wraps the inflated pending-purchase layout so callers reach its LinearLayout root and action
 * button as typed fields. bind takes a view the caller has already inflated, finds the button
 * under it and then casts the view itself to the root type.
 */
package com.evrevel.love.dating.meet.friends.addcredits.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.addcredits.R
import com.google.android.material.button.MaterialButton

/** Binding of the pending purchase popup (layout fragment_error_purchase): its action button. */
class FragmentErrorPurchaseBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnAction: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException when the view lacks the button. */
        @JvmStatic
        fun bind(view: View): FragmentErrorPurchaseBinding {
            // The button is resolved before the root cast below, so a missing id fails first, with
            // the resource name in the message.
            val btnAction = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnAction)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnAction))
            return FragmentErrorPurchaseBinding(view as LinearLayout, btnAction)
        }
    }
}
