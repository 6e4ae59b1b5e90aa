/*
 * Shows the editor screen for each collected step by moving the step indicator and replacing the
 * child fragment in the container with that step's editor. Editors are picked by the ordinal of
 * LoadMode, so the order of its constants must match this mapping. For example, ordinal 4 sets the
 * indicator to 4 and shows AgeEditorFragment.
 */
package app.profile

import app.safety.LoadMode
import app.profile2.AboutMeEditorFragment
import app.profile.age.AgeEditorFragment
import profile.editor.BodyTypeEditorFragment
import app.profile.gender.GenderEditorFragment
import app.profile3.LocationEditorFragment
import app.step.lookingage.LookingForAgeFragment
import app.profile.ui.LookingForGenderFragment
import editor.NameEditorFragment
import app.viewmodel3.RelationshipStatusFragment
import app.profile5.SexualityEditorFragment

class StepFragmentSwapper(val fragment: MyProfileEditorFragment) : suspend (LoadMode) -> Unit {

    override suspend fun invoke(step: LoadMode) {
        val binding = fragment.viewBinding

        // Done gets no screen, so the indicator and current fragment stay as they were.
        if (step != LoadMode.Done) {
            binding.stepIndicator.setStep(step.ordinal)

            val fragmentTransaction = fragment.childFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                binding.fragmentContainer.id,
                when (step.ordinal) {
                    0 -> NameEditorFragment()
                    1 -> AboutMeEditorFragment()
                    2 -> LocationEditorFragment()
                    3 -> GenderEditorFragment()
                    4 -> AgeEditorFragment()
                    5 -> RelationshipStatusFragment()
                    6 -> BodyTypeEditorFragment()
                    7 -> SexualityEditorFragment()
                    8 -> LookingForGenderFragment()
                    9 -> LookingForAgeFragment()
                    else -> throw IllegalArgumentException("Unknown step($step)")
                },
                null,
            )
            // commit schedules the replacement rather than running it at once.
            fragmentTransaction.commit()
        }
    }
}
