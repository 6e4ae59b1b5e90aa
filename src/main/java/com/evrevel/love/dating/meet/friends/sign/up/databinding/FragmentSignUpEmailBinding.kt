package com.evrevel.love.dating.meet.friends.sign.up.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.sign.up.R

/** Binding of the sign-up email step (layout fragment_sign_up_email): its email field. */
class FragmentSignUpEmailBinding(
    @JvmField val root: FrameLayout,
    @JvmField val etEmail: EditText,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentSignUpEmailBinding {
            val etEmail = ViewBindings.findChildViewById<EditText>(view, R.id.etEmail)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.etEmail))
            return FragmentSignUpEmailBinding(view as FrameLayout, etEmail)
        }
    }
}
