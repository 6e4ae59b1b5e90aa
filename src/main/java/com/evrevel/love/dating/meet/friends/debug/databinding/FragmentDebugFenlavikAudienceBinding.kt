package com.evrevel.love.dating.meet.friends.debug.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.debug.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * Binding of the debug audience screen (layout fragment_debug_fenlavik_audience): the toolbar, the
 * audience's text field and its apply button.
 */
class FragmentDebugFenlavikAudienceBinding(
    private val root: LinearLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val inputField: EditText,
    @JvmField val dtnApplyAudience: Button,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentDebugFenlavikAudienceBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentDebugFenlavikAudienceBinding(view as LinearLayout, find(R.id.toolbar), find(R.id.inputField), find(R.id.dtnApplyAudience))
        }
    }
}
