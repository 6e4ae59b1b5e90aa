/*
 * Gives the complaint-sent screen's code its LinearLayout root and OK button. bind finds the
 * button under an inflated view, throws with the resource name if it is absent, and then casts the
 * view to the root type.
 */
package com.evrevel.love.dating.meet.friends.complaint.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.complaint.R
import com.google.android.material.button.MaterialButton

/** Binding of the complaint sent screen (layout fragment_complaint_finish): its OK button. */
class FragmentComplaintFinishBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnOk: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException when the view lacks the button. */
        @JvmStatic
        fun bind(view: View): FragmentComplaintFinishBinding {
            // The button is looked up before the cast, so a missing button is reported even when
            // the root type is also wrong.
            val btnOk = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnOk)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnOk))
            return FragmentComplaintFinishBinding(view as LinearLayout, btnOk)
        }
    }
}
