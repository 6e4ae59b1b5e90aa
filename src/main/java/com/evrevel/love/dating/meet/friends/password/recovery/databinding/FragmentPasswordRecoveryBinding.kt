package com.evrevel.love.dating.meet.friends.password.recovery.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.password.recovery.R
import com.google.android.material.button.MaterialButton
import onboarding.FrameLayoutBinding

/**
 * Binding of the password recovery screen (layout fragment_password_recovery): the email field,
 * the send button and the loading overlay.
 */
class FragmentPasswordRecoveryBinding(
    @JvmField val root: FrameLayout,
    @JvmField val btnSendNewPassword: MaterialButton,
    @JvmField val etEmail: EditText,
    @JvmField val loaderLayout: FrameLayoutBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentPasswordRecoveryBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentPasswordRecoveryBinding(
                view as FrameLayout,
                find(R.id.btnSendNewPassword),
                find(R.id.etEmail),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.loaderLayout)),
            )
        }
    }
}
