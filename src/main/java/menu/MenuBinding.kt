package menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R

/**
 * Binding of layout_settings_option, merged into SettingsOptionView: icon, title, value and the
 * trailing arrow.
 */
class MenuBinding(
    private val root: ViewGroup,
    @JvmField val menuItemIcon: ImageView,
    @JvmField val menuItemNextArrow: ImageView,
    @JvmField val menuItemText: TextView,
    @JvmField val menuItemValue: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Inflates the merge layout into parent and binds it; parent becomes the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MenuBinding {
            if (parent == null) {
                throw NullPointerException("parent")
            }
            inflater.inflate(R.layout.layout_settings_option, parent)
            return bind(parent)
        }

        /** Looks the views up under root; a missing one throws NullPointerException naming it. */
        @JvmStatic
        fun bind(root: ViewGroup): MenuBinding {
            val icon = ViewBindings.findChildViewById<ImageView>(root, R.id.menuItemIcon)
                ?: notFound(root, R.id.menuItemIcon)
            val arrow = ViewBindings.findChildViewById<ImageView>(root, R.id.menuItemNextArrow)
                ?: notFound(root, R.id.menuItemNextArrow)
            val text = ViewBindings.findChildViewById<TextView>(root, R.id.menuItemText)
                ?: notFound(root, R.id.menuItemText)
            val value = ViewBindings.findChildViewById<TextView>(root, R.id.menuItemValue)
                ?: notFound(root, R.id.menuItemValue)
            return MenuBinding(root, icon, arrow, text, value)
        }

        private fun notFound(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
