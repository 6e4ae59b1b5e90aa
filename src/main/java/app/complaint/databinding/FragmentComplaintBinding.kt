package app.complaint.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.complaint.R
import com.google.android.material.button.MaterialButton
import onboarding.FrameLayoutBinding

/**
 * Binding of the complaint start screen (layout fragment_complaint): the block and
 * report-and-block buttons and the progress overlay.
 */
class FragmentComplaintBinding(
    @JvmField val root: FrameLayout,
    @JvmField val btnBlock: MaterialButton,
    @JvmField val btnComplaintAndBlock: MaterialButton,
    @JvmField val content: FrameLayoutBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentComplaintBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentComplaintBinding(
                view as FrameLayout,
                find(R.id.btnBlock),
                find(R.id.btnComplaintAndBlock),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.content)),
            )
        }
    }
}
