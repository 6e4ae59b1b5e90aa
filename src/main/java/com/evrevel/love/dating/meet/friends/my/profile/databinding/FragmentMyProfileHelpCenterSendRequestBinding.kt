package com.evrevel.love.dating.meet.friends.my.profile.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import onboarding.FrameLayoutBinding

/**
 * Binding of the help center request screen (layout fragment_my_profile_help_center_send_request): the message field, the attach button, the attached images with their label, the send button and the loading overlay.
 */
class FragmentMyProfileHelpCenterSendRequestBinding(
    @JvmField val root: LinearLayout,
    @JvmField val etDescription: TextInputEditText,
    @JvmField val btnAttachImages: MaterialButton,
    @JvmField val tvImageLabel: TextView,
    @JvmField val recyclerViewImages: RecyclerView,
    @JvmField val btnSend: MaterialButton,
    @JvmField val loading: FrameLayoutBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentMyProfileHelpCenterSendRequestBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentMyProfileHelpCenterSendRequestBinding(
                view as LinearLayout,
                find(R.id.etDescription),
                find(R.id.btnAttachImages),
                find(R.id.tvImageLabel),
                find(R.id.recyclerViewImages),
                find(R.id.btnSend),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.loading)),
            )
        }
    }
}
