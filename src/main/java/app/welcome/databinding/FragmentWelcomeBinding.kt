/*
 * Wraps an already inflated fragment_welcome view. bind looks up each required child by id and
 * wraps the loading overlay's frame in its own FrameLayoutBinding. It returns them with the root,
 * and the caller supplies the view, since nothing here inflates.
 */
package app.welcome.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.R
import com.google.android.material.button.MaterialButton
import onboarding.FrameLayoutBinding

/**
 * Binding of the welcome screen (layout fragment_welcome): its four buttons, the terms text and
 * the loading overlay.
 */
class FragmentWelcomeBinding(
    @JvmField val root: FrameLayout,
    @JvmField val btnFacebook: MaterialButton,
    @JvmField val btnGoogle: MaterialButton,
    @JvmField val btnSignIn: MaterialButton,
    @JvmField val btnSignUp: MaterialButton,
    @JvmField val loadingOverlay: FrameLayoutBinding,
    @JvmField val textTerms: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentWelcomeBinding {
            // One shared helper, so every missing id gives the same message with its resource
            // name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated in this order, so the first absent view named here throws.
            // The overlay is looked up as a FrameLayout before its own binding is built.
            return FragmentWelcomeBinding(
                view as FrameLayout,
                find(R.id.btnFacebook),
                find(R.id.btnGoogle),
                find(R.id.btnSignIn),
                find(R.id.btnSignUp),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.loadingOverlay)),
                find(R.id.textTerms),
            )
        }
    }
}
