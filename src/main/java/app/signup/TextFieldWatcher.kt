/*
 * Routes edits from one text field into the view model of the screen that owns it.
 * afterTextChanged picks a branch by fragmentId, casts the fragment and writes the new text into
 * that screen's state. Most branches replace a state value directly, while the profile editors go
 * through onProfileChanged with a copy lambda. The two empty callbacks are there only because
 * TextWatcher requires them.
 */
package app.signup

import app.profile2.AboutMeEditorFragment
import android.text.Editable
import android.text.TextWatcher
import app.flow.BaseScreenFragment
import chat.ui.ChatFragment
import app.chats2.ChatsSearchFragment
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.helpcenter.request.SendRequestHelpCenterFragment
import complaint.comment.ComplaintCommentFragment
import app.profile3.LocationEditorFragment
import editor.NameEditorFragment
import app.passwordrecovery.PasswordRecoveryFragment
import app.config.PasswordValidator
import app.viewmodel.SignUpPasswordFragment

/**
 * fragmentId must match the class of edit, or the first edit throws ClassCastException. Any ID
 * outside 0–8 is treated as the chats search screen.
 */
class TextFieldWatcher(val edit: BaseScreenFragment, val fragmentId: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        when (fragmentId) {
            0 -> {
                val fragment = edit as SignUpEmailFragment
                // The email is stored exactly as typed; unlike the name, location and message
                // branches, it is not trimmed.
                val state = fragment.viewModel.formData
                state.value = state.value.copy(email = s.toString())
            }

            1 -> {
                val fragment = edit as SignUpPasswordFragment
                val viewModel = fragment.viewModel
                val password = s.toString()
                val state = viewModel.formData
                val current = state.value
                // Full score when the password passes the check, else a partial score from pattern and length
                val strength = if (PasswordValidator.isValidPassword(password)) {
                    100
                } else {
                    val patternBonus = if (PasswordValidator.passwordPattern.matcher(password).matches()) 10 else 0
                    patternBonus + ((password.length * 10).takeIf { it < 60 } ?: 60)
                }
                // Progress is updated before the form data, and both writes happen on every
                // keystroke.
                viewModel.progress.value = strength
                state.value = current.copy(password = password)
            }

            2 -> {
                val complaintCommentFragment = edit as ComplaintCommentFragment
                complaintCommentFragment.viewModel.publicIdState.value = s.toString();
            }

            3 -> {
                val aboutMeEditorFragment = edit as AboutMeEditorFragment;
                val text = s.toString()
                // The text is converted before the lambda and trimmed inside it, so leading and
                // trailing spaces never reach the profile.
                aboutMeEditorFragment.viewModel.onProfileChanged { copy(aboutMe = text.trim()) };
            }

            4 -> {
                (edit as ChatFragment).viewModel.inputText.value = s.toString().trim();
            }

            5 -> {
                val text = s.toString()
                (edit as LocationEditorFragment).viewModel.onProfileChanged { copy(location = text.trim()) };
            }

            6 -> {
                (edit as PasswordRecoveryFragment).viewModel.emailFlow.value = s.toString()
            }

            7 -> {
                val text = s.toString()
                (edit as NameEditorFragment).viewModel.onProfileChanged { copy(name = text.trim()) }
            }

            8 -> {
                (edit as SendRequestHelpCenterFragment).viewModel.messageText.value = s.toString().trim()
            }

            else -> {
                (edit as ChatsSearchFragment).viewModel.query.value = s.toString().trim()
            }
        }
    }
}
