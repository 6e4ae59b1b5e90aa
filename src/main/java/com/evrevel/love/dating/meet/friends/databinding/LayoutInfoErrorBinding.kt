package com.evrevel.love.dating.meet.friends.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R
import com.google.android.material.button.MaterialButton

/**
 * Binding of layout_info_error, merged into InfoErrorView: the icon, the message and the action
 * button.
 */
class LayoutInfoErrorBinding(
    private val root: View,
    @JvmField val btnAction: MaterialButton,
    @JvmField val ivIcon: ImageView,
    @JvmField val tvMessage: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Looks the views up under the given parent; a missing one throws NullPointerException naming it. */
        @JvmStatic
        fun bind(view: View): LayoutInfoErrorBinding {
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnAction)
                ?: notFound(view, R.id.btnAction)
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivIcon)
                ?: notFound(view, R.id.ivIcon)
            val message = ViewBindings.findChildViewById<TextView>(view, R.id.tvMessage)
                ?: notFound(view, R.id.tvMessage)
            return LayoutInfoErrorBinding(view, button, icon, message)
        }

        private fun notFound(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
