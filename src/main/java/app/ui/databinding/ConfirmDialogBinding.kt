/*
 * Turns the dialog_confirm layout into typed references. inflate builds the view with no parent
 * and hands it to bind. bind looks up the four child views by id and wraps them together with the
 * root, and callers then read the fields directly.
 */
package app.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R
import com.google.android.material.button.MaterialButton

/**
 * Binding of the question dialog (layout dialog_confirm): title, question text and the two answer buttons.
 */
class ConfirmDialogBinding(
    @JvmField val root: LinearLayout,
    @JvmField val titleView: TextView,
    @JvmField val contentView: TextView,
    @JvmField val negativeButton: MaterialButton,
    @JvmField val positiveButton: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConfirmDialogBinding =
            bind(inflater.inflate(R.layout.dialog_confirm, null, false))

        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): ConfirmDialogBinding {
            // Every lookup goes through this one helper, so any missing id fails the same way,
            // with the resource name in the message.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Kotlin evaluates these arguments left to right, so the first missing id in this
            // order is the one reported. The root cast throws ClassCastException when the top view
            // is not a LinearLayout.
            return ConfirmDialogBinding(
                view as LinearLayout,
                find(R.id.titleView),
                find(R.id.contentView),
                find(R.id.negativeButton),
                find(R.id.positiveButton),
            )
        }
    }
}
