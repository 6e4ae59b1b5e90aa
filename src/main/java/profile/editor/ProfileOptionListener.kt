/*
 * Routes a RadioGroup checked change to the fillId of one of three editor screens. The choice
 * number decides which binding type and fragment type the stored references are cast to. The
 * caller must therefore pass a binding, fragment and choice that match each other. The selected
 * view is then handed with that fragment's viewModel to the screen's fillId.
 */
package profile.editor

import android.view.View
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import app.flow.BaseScreenFragment
import app.databinding.FragmentMyProfileEditorBodyTypeBinding
import app.databinding.RadioGroupAltBinding
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditorSexualityBinding as RadioGroupOtherBinding
import app.profile5.SexualityEditorFragment
import app.viewmodel3.RelationshipStatusFragment

// Stores the tag of the checked option into the profile of the editor selected by choice.
internal class ProfileOptionListener(
    private val binding: ViewBinding,
    private val fragment: BaseScreenFragment,
    private val choice: Int
) : RadioGroup.OnCheckedChangeListener {

    /**
     * The id is looked up under the binding's root, not the group; if no view has it, as with -1
     * after a cleared check, nothing is stored.
     */
    override fun onCheckedChanged(group: RadioGroup?, selectedId: Int) {
        // Any choice other than 0 or 1 falls to the last branch, and a mismatched binding or
        // fragment makes its casts throw ClassCastException.
        when (choice) {
            // For example, with buttons built by BodyTypeEditorFragment, selecting the button with
            // id 3 finds that button and stores its tag 3 as bodyTypeId.
            0 -> {
                (binding as FragmentMyProfileEditorBodyTypeBinding)
                    .root
                    .findViewById<View>(selectedId)
                    ?.let { BodyTypeEditorFragment.fillId(it, (fragment as BodyTypeEditorFragment).viewModel) }
            }
            1 -> {
                (binding as RadioGroupAltBinding)
                    .root
                    .findViewById<View>(selectedId)
                    ?.let { RelationshipStatusFragment.fillId(it, (fragment as RelationshipStatusFragment).viewModel) }
            }
            else -> {
                (binding as RadioGroupOtherBinding)
                    .root
                    .findViewById<View>(selectedId)
                    ?.let { SexualityEditorFragment.fillId(it, (fragment as SexualityEditorFragment).viewModel) }
            }
        }
    }
}
