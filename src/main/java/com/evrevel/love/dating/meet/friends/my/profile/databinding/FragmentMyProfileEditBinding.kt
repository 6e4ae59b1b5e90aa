/*
 * Gives the profile editing screen's code typed access to its LinearLayout root, toolbar, ten
 * SettingsOptionView rows, age RangeSlider and two FrameLayout overlays. bind resolves every id
 * from an inflated view in constructor order through a local helper, which throws with the
 * resource name of the first missing one. It wraps the shimmer and loading FrameLayouts in
 * FrameLayoutBinding objects. The fields are fixed at construction, so a fresh inflation needs a
 * fresh bind.
 */
package com.evrevel.love.dating.meet.friends.my.profile.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget.SettingsOptionView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.slider.RangeSlider
import onboarding.FrameLayoutBinding

/**
 * Binding of the profile editing screen (layout fragment_my_profile_edit): toolbar, one option row per profile field, the age range slider, and the shimmer and loading overlays.
 */
class FragmentMyProfileEditBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val soName: SettingsOptionView,
    @JvmField val soAboutMe: SettingsOptionView,
    @JvmField val soLocation: SettingsOptionView,
    @JvmField val soGender: SettingsOptionView,
    @JvmField val soAge: SettingsOptionView,
    @JvmField val soStatus: SettingsOptionView,
    @JvmField val soBodyType: SettingsOptionView,
    @JvmField val soSexuality: SettingsOptionView,
    @JvmField val soLookingForGenders: SettingsOptionView,
    @JvmField val soLookingForAge: SettingsOptionView,
    @JvmField val ageSlider: RangeSlider,
    @JvmField val shimmer: FrameLayoutBinding,
    @JvmField val loading: FrameLayoutBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentMyProfileEditBinding {
            // The two overlay calls name FrameLayout explicitly, so those lookups are cast to
            // FrameLayout before they are handed to FrameLayoutBinding.bind.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root is cast to LinearLayout before any lookup, so a wrong root type fails with
            // ClassCastException ahead of any missing-id error.
            return FragmentMyProfileEditBinding(
                view as LinearLayout,
                find(R.id.toolbar),
                find(R.id.soName),
                find(R.id.soAboutMe),
                find(R.id.soLocation),
                find(R.id.soGender),
                find(R.id.soAge),
                find(R.id.soStatus),
                find(R.id.soBodyType),
                find(R.id.soSexuality),
                find(R.id.soLookingForGenders),
                find(R.id.soLookingForAge),
                find(R.id.ageSlider),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.shimmer)),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.loading)),
            )
        }
    }
}
