package app.signin.databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.R
import com.google.android.material.button.MaterialButton

/** Binding of the sign-in screen (layout fragment_sign_in): its email and password fields and buttons. */
class FragmentSignInBinding(
    @JvmField val root: LinearLayout,
    @JvmField val etEmail: EditText,
    @JvmField val etPassword: EditText,
    @JvmField val btnSignIn: MaterialButton,
    @JvmField val btnForgotPassword: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentSignInBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentSignInBinding(view as LinearLayout, find(R.id.etEmail), find(R.id.etPassword),
                find(R.id.btnSignIn), find(R.id.btnForgotPassword))
        }
    }
}
