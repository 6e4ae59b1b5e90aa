/*
 * Binds the terms of use layout by id: its root LinearLayout, the EULA and content checkboxes and
 * the Continue button. bind fails fast with the resource name of the first id it cannot find.
 */
package com.evrevel.love.dating.meet.friends.terms.of.use.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.terms.of.use.R
import com.google.android.material.button.MaterialButton

/** Binding of the terms of use screen (layout fragment_terms_of_use): two consents and Continue. */
class FragmentTermsOfUseBinding(
    @JvmField val root: LinearLayout,
    @JvmField val checkboxEula: CheckBox,
    @JvmField val checkboxContent: CheckBox,
    @JvmField val btnContinue: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentTermsOfUseBinding {
            // T is taken from the constructor parameter each call fills, so a view of the wrong
            // class throws ClassCastException only when the constructor receives it.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast requires the layout's top view to be a LinearLayout.
            return FragmentTermsOfUseBinding(
                view as LinearLayout,
                find(R.id.checkboxEula),
                find(R.id.checkboxContent),
                find(R.id.btnContinue),
            )
        }
    }
}
