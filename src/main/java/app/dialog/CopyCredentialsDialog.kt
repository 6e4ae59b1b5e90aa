/*
 * Shows an email and a password, each with a button that copies the value to the clipboard and
 * confirms with a long toast. The positive button tells the profile fragment's view model that
 * exit is confirmed. The negative button logs the exit event with the answer "no". Both buttons
 * then dismiss the dialog.
 */
package app.dialog

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsEvents
import app.core.SessionHandler
import app.flow.BaseBindingDialogFragment2
import app.image.copyToClipboard
import com.evrevel.love.dating.meet.friends.chats.R
import databinding.CredentialsDialogBinding
import myprofile.MyProfileFragment
import ui.setClickAction

class CopyCredentialsDialog : BaseBindingDialogFragment2<CredentialsDialogBinding>() {

    private val emailValue: String by argument()
    private val passwordValue: String by argument()

    /**
     * If no listener was assigned, for example after the system recreates the dialog without
     * calling show, the getter builds one from the parent fragment when that is a
     * MyProfileFragment; otherwise it is null and both buttons only dismiss.
     */
    var listener: SessionHandler? = null
        get() = field ?: (parentFragment as? MyProfileFragment)?.let { SessionHandler(it, 0) }

    override fun onBindingCreated() {
        binding.emailText.text = emailValue
        binding.passwordText.text = passwordValue
        binding.btnCopyEmail.setClickAction(true) {
            requireContext().copyToClipboard(this.emailValue)
            Toast.makeText(requireContext(), getString(R.string.copied_email), Toast.LENGTH_LONG).show()
        }
        binding.btnCopyPassword.setClickAction(true) {
            requireContext().copyToClipboard(this.passwordValue)
            Toast.makeText(requireContext(), getString(R.string.copied_password), Toast.LENGTH_LONG).show()
        }
        binding.btnPositive.setClickAction(true) {
            listener?.let { (it.value as MyProfileFragment).viewModel.onExitConfirmed() }
            // Allowing state loss lets the dismissal go ahead even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding.btnNegative.setClickAction(true) {
            listener?.let {
                val viewModel = (it.value as MyProfileFragment).viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.ACCOUNT_EXIT_ACCEPT, mapOf("exit_answer" to "no"))
            }
            dismissAllowingStateLoss()
        }
    }

     override fun createViewBinding(): CredentialsDialogBinding {
        return CredentialsDialogBinding.inflate(layoutInflater, null, false)
    }

    companion object {
        /** Shows the dialog with the two values; [result] carries the profile fragment it reports to. */
        fun show(fragmentManager: FragmentManager, email: String, password: String, result: SessionHandler) {
            CopyCredentialsDialog().apply {
                // These keys are spelled the same as the two argument-delegated properties above.
                arguments = bundleOf("emailValue" to email, "passwordValue" to password)
                listener = result
            }.show(fragmentManager, "CopyCredentialsDialog")
        }
    }
}
