/*
 * Gives the complaint comment screen's code typed access to its FrameLayout root, back and send
 * buttons, description field and progress overlay. bind resolves each view from an inflated layout
 * in constructor order, throws on the first missing id and wraps the progress FrameLayout in a
 * FrameLayoutBinding.
 */
package com.evrevel.love.dating.meet.friends.complaint.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.complaint.R
import com.google.android.material.button.MaterialButton
import onboarding.FrameLayoutBinding

/**
 * Binding of the complaint comment screen (layout fragment_complaint_comment): back and send
 * buttons, the description field and the progress overlay.
 */
class FragmentComplaintCommentBinding(
    @JvmField val root: FrameLayout,
    @JvmField val btnBack: ImageButton,
    @JvmField val btnSend: MaterialButton,
    @JvmField val etDescription: EditText,
    @JvmField val layoutProgress: FrameLayoutBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentComplaintCommentBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast comes first, so a root of another type throws ClassCastException
            // before any child lookup runs.
            return FragmentComplaintCommentBinding(
                view as FrameLayout,
                find(R.id.btnBack),
                find(R.id.btnSend),
                find(R.id.etDescription),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.layoutProgress)),
            )
        }
    }
}
