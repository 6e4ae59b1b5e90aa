package app.profile5

import android.view.View
import android.widget.RadioButton
import androidx.core.view.isVisible
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import profile.editor.ProfileOptionListener

/**
 * Shows the step's options in its radio group, each button tagged with its option's id, and
 * checks the edited profile's choice. The group stays hidden while the options load. The check
 * listener is set only after the shown choice is checked, so only the user's changes are saved.
 */
class SexualityCallback(private val fragment: SexualityEditorFragment) : suspend (Pair<List<*>?, MyProfile>) -> Unit {

    override suspend fun invoke(state: Pair<List<*>?, MyProfile>) {
        val (options, profile) = state
        val binding = fragment.viewBinding
        val group = binding.rgVariants
        if (options == null) {
            group.isVisible = false
            return
        }
        group.setOnCheckedChangeListener(null)
        if (group.childCount == 0) {
            options.forEach { option ->
                val (id, title) = optionOf(option)
                group.addView(RadioButton(group.context).apply {
                    this.id = View.generateViewId()
                    tag = id
                    text = title
                })
            }
        }
        group.isVisible = true
        val checked = (0 until group.childCount).map(group::getChildAt).firstOrNull { it.tag == profile.sexualityId }
        group.check(checked?.id ?: View.NO_ID)
        group.setOnCheckedChangeListener(ProfileOptionListener(binding, fragment, 2))
    }

    private fun optionOf(option: Any?): Pair<Int, String> = when (option) {
        is app.profile.ProfileMoreSexuality -> option.id to option.name
        is app.profile.ProfileMoreRelationshipStatus -> option.id to option.name
        else -> throw IllegalArgumentException("Unknown option ($option)")
    }
}
