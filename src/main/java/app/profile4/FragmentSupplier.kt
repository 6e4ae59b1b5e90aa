package app.profile4

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.profile.ui.LookingForGenderFragment
import editor.NameEditorFragment

/**
 * The view model store owner of a profile editor step: the step's parent fragment, so the steps
 * share one view model. kind 1 is the looking-for step, 3 the name step; the fragment must be of
 * that kind's class, and have a parent fragment, or this throws.
 */
class FragmentSupplier(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = when (kind) {
        1 -> (fragment as LookingForGenderFragment).requireParentFragment()
        3 -> (fragment as NameEditorFragment).requireParentFragment()
        else -> throw IllegalArgumentException("Unknown kind ($kind)")
    }
}
