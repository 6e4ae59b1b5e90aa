package filter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.RangeSlider
import com.google.android.material.switchmaterial.SwitchMaterial
import onboarding.FrameLayoutBinding

/** Binding of the search filter: gender chips, an age range slider with its text and an online switch. */
class FilterBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnApply: MaterialButton,
    @JvmField val btnReset: MaterialButton,
    @JvmField val genderGroup: ChipGroup,
    @JvmField val emptyLayout: FrameLayoutBinding,
    @JvmField val rangeSlider: RangeSlider,
    @JvmField val onlineSwitch: SwitchMaterial,
    @JvmField val ageText: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
