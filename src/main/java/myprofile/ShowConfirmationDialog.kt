/*
 * Collects showConfirmationEvents and opens one question dialog per event in the fragment's child
 * fragment manager. The dialog's onZoomReset callback calls onExitConfirmed, which logs the
 * acceptance and launches LogoutFlow.
 */
package myprofile

import app.notifications5.TabIndicatorUtils
import app.ui.dialog.ZoomCallbacks
import com.evrevel.love.dating.meet.friends.my.profile.R

internal class ShowConfirmationDialog(private val fragment: MyProfileFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        val fragmentManager = fragment.childFragmentManager
        val confirmationDialogId = R.string.profile_exit_confirmation
        val confirmText = R.string.profile_exit
        val cancelText = R.string.cancel
        val confirmationDialogTag = R.string.profile_log_out
        // By position, the exit confirmation string is the title, the exit label is the content,
        // cancel is the negative button and the log-out label is the positive button.
        TabIndicatorUtils.showQuestionDialog(
            fragmentManager,
            titleRes = confirmationDialogId,
            contentRes = confirmText,
            negativeRes = cancelText,
            positiveRes = confirmationDialogTag,
            callback = object : ZoomCallbacks {
                override fun onZoomChanged() = Unit
                // Only onZoomReset acts; the view model is read when the callback fires, not when
                // the dialog is built.
                override fun onZoomReset() { fragment.viewModel.onExitConfirmed() }
            }
        )
    }
}
