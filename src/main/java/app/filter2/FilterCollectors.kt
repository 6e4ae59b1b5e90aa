package app.filter2

import app.config.Gender
import app.filter.UserFilter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Shows the loaded filter: each gender chip (its tag is the gender's name) is checked when the
 * filter holds that gender, the slider and its text show the ages, the switch the online flag. A
 * null filter shows nothing.
 */
class EventsHolder(private val fragment: FilterFragment) : suspend (UserFilter?) -> Unit {
    override suspend fun invoke(filter: UserFilter?) {
        if (filter == null) return
        val binding = fragment.viewBinding
        for (i in 0 until binding.genderGroup.childCount) {
            val chip = binding.genderGroup.getChildAt(i) as? Chip ?: continue
            chip.isChecked = filter.genders.any { it.name == chip.tag }
        }
        binding.rangeSlider.values = listOf(filter.age.width.toFloat(), filter.age.height.toFloat())
        binding.ageText.text = "${filter.age.width}-${filter.age.height}"
        binding.onlineSwitch.isChecked = filter.online
    }
}

/**
 * The gender chips' changes (kind 6, the filter screen's chip group): the edited filter takes the
 * checked chips' genders. With no filter loaded yet, nothing is stored.
 */
class FragmentResultListener(private val fragment: FilterFragment, private val kind: Int) :
    ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        val viewModel = fragment.viewModel
        val genders = checkedIds.mapNotNull { id ->
            group.findViewById<Chip>(id)?.tag?.let { tag -> Gender.entries.find { it.name == tag } }
        }
        viewModel.currentFilter = viewModel.currentFilter?.copy(genders = genders)
    }
}
