/*
 * Holds typed references to the exit dialog's views so callers skip repeated lookups. inflate
 * builds the view tree and passes it to bind, which resolves every id once and fails at once when
 * one is absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R
import com.google.android.material.button.MaterialButton

/**
 * Binding of the exit dialog that shows the stored credentials (layout dialog_credentials): each value with its copy button, and the two answer buttons.
 */
class CredentialsDialogBinding(
    @JvmField val root: LinearLayout,
    @JvmField val emailText: TextView,
    @JvmField val btnCopyEmail: ImageButton,
    @JvmField val passwordText: TextView,
    @JvmField val btnCopyPassword: ImageButton,
    @JvmField val btnPositive: MaterialButton,
    @JvmField val btnNegative: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CredentialsDialogBinding {
            // Inflating with attachToParent false uses parent only for layout params, so the
            // dialog's own root comes back and bind can cast it to LinearLayout.
            val view = inflater.inflate(R.layout.dialog_credentials, parent, false)
            // Adding the view afterwards gives the same tree as inflating with true. A null parent
            // with attachToParent true attaches nothing and raises no error.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): CredentialsDialogBinding {
            // The ids are looked up among the root's descendants in constructor order, so the
            // exception names the first missing id in that order.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return CredentialsDialogBinding(
                view as LinearLayout,
                find(R.id.emailText),
                find(R.id.btnCopyEmail),
                find(R.id.passwordText),
                find(R.id.btnCopyPassword),
                find(R.id.btnPositive),
                find(R.id.btnNegative),
            )
        }
    }
}
