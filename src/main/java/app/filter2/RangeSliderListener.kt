/*
 * When a slider drag ends, shows its two values as the age label and copies them into the view
 * model's current filter.
 */
package app.filter2

import app.filter.Size
import com.google.android.material.slider.RangeSlider
import filter.FilterBinding

class RangeSliderListener(val binding: FilterBinding, val fragment: FilterFragment) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        // Values are truncated, so 18.7 and 30.2 show as "18-30".
        val values = slider.getValues().map { it.toInt() }
        binding.ageText.setText("${values[0]}-${values[1]}")
        val filterViewModel = fragment.viewModel
        // Stays null if no filter has loaded yet.
        filterViewModel.currentFilter = filterViewModel.currentFilter?.let { filter ->
            filter.copy(age = Size(values[0], values[1]))
        }
    }
}
