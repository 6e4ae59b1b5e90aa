package com.evrevel.love.dating.meet.friends.complaint.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.complaint.R
import onboarding.FrameLayoutBinding

/**
 * Binding of the complaint reason screen (layout fragment_complaint_select_reason): back button,
 * title, message, the list of child reasons and the progress overlay.
 */
class FragmentComplaintSelectReasonBinding(
    @JvmField val root: FrameLayout,
    @JvmField val btnBack: ImageButton,
    @JvmField val content: FrameLayoutBinding,
    @JvmField val message: TextView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val title: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentComplaintSelectReasonBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentComplaintSelectReasonBinding(
                view as FrameLayout,
                find(R.id.btnBack),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.content)),
                find(R.id.message),
                find(R.id.recyclerView),
                find(R.id.title),
            )
        }
    }
}
