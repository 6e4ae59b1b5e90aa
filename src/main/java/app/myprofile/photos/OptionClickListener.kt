/*
 * Click callback that maps an index to an edit mode on the fragment's view model and returns Unit.
 * The exception is index 4, which turns a Gender argument into its display name.
 */
package app.myprofile.photos

import app.config.Gender
import app.safety.LoadMode
import app.image.getThemeName

class OptionClickListener(val fragment: MyProfileEditFragment, val index: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Any index outside 0 to 9, including 10 from the gender row, opens the Gender mode.
        when (index) {
            0 -> fragment.viewModel.editProfile(LoadMode.Age)
            1 -> fragment.viewModel.editProfile(LoadMode.RelationshipStatus)
            2 -> fragment.viewModel.editProfile(LoadMode.BodyType)
            3 -> fragment.viewModel.editProfile(LoadMode.Sexuality)
            // Index 4 needs p1 to be a Gender or the cast throws; ProfileUiUpdater uses this
            // branch to label genders.
            4 -> return (p1 as Gender).getThemeName(fragment.requireContext())
            5 -> fragment.viewModel.editProfile(LoadMode.LookingForGenders)
            6 -> fragment.viewModel.editProfile(LoadMode.LookingForAge)
            7 -> fragment.viewModel.editProfile(LoadMode.Name)
            8 -> fragment.viewModel.editProfile(LoadMode.AboutName)
            9 -> fragment.viewModel.editProfile(LoadMode.Location)
            else -> fragment.viewModel.editProfile(LoadMode.Gender)
        }
        return Unit
    }
}
