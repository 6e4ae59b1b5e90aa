package app.filter2

import app.config.Gender
import app.filter.UserFilter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The gender chips' changes (kind 6, the filter screen's chip group): the edited filter takes the
 * checked chips' genders; the chip without a gender tag (men and women) stands for every gender.
 * With no filter loaded yet, nothing is stored.
 */
class FragmentResultListener(private val fragment: FilterFragment, private val kind: Int) :
    ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        val viewModel = fragment.viewModel
        val genders = checkedIds.flatMap { id ->
            val tag = group.findViewById<Chip>(id)?.tag ?: return@flatMap Gender.entries
            listOfNotNull(Gender.entries.find { it.name == tag })
        }.distinct()
        viewModel.currentFilter = viewModel.currentFilter?.copy(genders = genders)
    }
}
