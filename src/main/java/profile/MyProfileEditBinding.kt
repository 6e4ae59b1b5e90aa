/*
 * Exposes each view of the edit screen as a public @JvmField, so Java code reads it as a plain
 * field with no getter. The RangeSlider holds its two thumbs as a list of values, so the range is
 * read and set as a pair. The option rows share one type and differ only by their number suffix.
 */
package profile

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget.SettingsOptionView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.slider.RangeSlider
import onboarding.FrameLayoutBinding

/** Binding of the own-profile edit screen: an age range slider, ten option rows, shimmer and progress. */
class MyProfileEditBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val rangeSlider: RangeSlider,
    @JvmField val option1: SettingsOptionView,
    @JvmField val option2: SettingsOptionView,
    @JvmField val option3: SettingsOptionView,
    @JvmField val option4: SettingsOptionView,
    @JvmField val option5: SettingsOptionView,
    @JvmField val option6: SettingsOptionView,
    @JvmField val option7: SettingsOptionView,
    @JvmField val option8: SettingsOptionView,
    @JvmField val option9: SettingsOptionView,
    @JvmField val option10: SettingsOptionView,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val shimmerLayout: ShimmerBinding,
    @JvmField val progressLayout: FrameLayoutBinding,
) : ViewBinding {
    /**
     * Returns the outer ConstraintLayout, which is passed first to the constructor.
     */
    override fun getRoot(): View = root
}
