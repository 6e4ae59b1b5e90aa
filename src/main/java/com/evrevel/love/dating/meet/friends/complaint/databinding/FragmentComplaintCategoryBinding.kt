package com.evrevel.love.dating.meet.friends.complaint.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.complaint.R
import onboarding.FrameLayoutBinding

/**
 * Binding of the complaint category screen (layout fragment_complaint_category): the list of
 * reasons and the progress overlay.
 */
class FragmentComplaintCategoryBinding(
    @JvmField val root: FrameLayout,
    @JvmField val content: FrameLayoutBinding,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentComplaintCategoryBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentComplaintCategoryBinding(
                view as FrameLayout,
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.content)),
                find(R.id.recyclerView),
            )
        }
    }
}
