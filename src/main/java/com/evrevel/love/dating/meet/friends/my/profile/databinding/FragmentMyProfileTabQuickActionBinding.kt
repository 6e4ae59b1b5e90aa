package com.evrevel.love.dating.meet.friends.my.profile.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.google.android.material.button.MaterialButton

/**
 * Binding of a profile tab page with one quick action (layout fragment_my_profile_tab_quick_action): its action button.
 */
class FragmentMyProfileTabQuickActionBinding(
    @JvmField val root: FrameLayout,
    @JvmField val btnAction: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentMyProfileTabQuickActionBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentMyProfileTabQuickActionBinding(
                view as FrameLayout,
                find(R.id.btnAction),
            )
        }
    }
}
