/*
 * Wraps an inflated layout whose root is a LinearLayout. bind finds the toolbar and the five
 * settings rows by id through a local helper and passes them in the constructor's parameter order,
 * so each field holds the view with the matching id.
 */
package com.evrevel.love.dating.meet.friends.my.profile.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget.SettingsOptionView
import com.google.android.material.appbar.MaterialToolbar

/**
 * Binding of the profile settings screen (layout fragment_my_profile_settings): toolbar and one row per settings entry.
 */
class FragmentMyProfileSettingsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val btnHelpCenter: SettingsOptionView,
    @JvmField val btnTalviVia: SettingsOptionView,
    @JvmField val btnPrivacyPolicy: SettingsOptionView,
    @JvmField val btnTermsOfService: SettingsOptionView,
    @JvmField val btnAccount: SettingsOptionView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentMyProfileSettingsBinding {
            // The helper's type parameter is inferred from the constructor parameter that each
            // call fills, so no cast is written; a missing id throws NullPointerException with the
            // resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right: the root cast can fail first, then the ids
            // are checked from toolbar to btnAccount, and the first absent one is named.
            return FragmentMyProfileSettingsBinding(
                view as LinearLayout,
                find(R.id.toolbar),
                find(R.id.btnHelpCenter),
                find(R.id.btnTalviVia),
                find(R.id.btnPrivacyPolicy),
                find(R.id.btnTermsOfService),
                find(R.id.btnAccount),
            )
        }
    }
}
