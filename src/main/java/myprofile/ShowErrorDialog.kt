/*
 * Collects showErrorEvents and opens the technical-issues question dialog once per event. The
 * dialog's onZoomReset callback launches DeleteAccountFlow, so account deletion starts only from
 * this dialog and never from the delete button's click handler.
 */
package myprofile

import app.notifications5.TabIndicatorUtils
import app.ui.dialog.ZoomCallbacks
import com.evrevel.love.dating.meet.friends.my.profile.R

internal class ShowErrorDialog(private val fragment: MyProfileFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {

        val fragmentManager = fragment.childFragmentManager
        val technicalIssuesDialogId = R.string.technical_issues_dialog
        val tryAgain = R.string.try_again
        val cancel = R.string.cancel
        val technicalIssuesDialogTag = R.string.technical_issues_dialog_tag
        // By position, the technical-issues string is the title, try-again is the content, cancel
        // is the negative button and the technical-issues tag string is the positive button.
        TabIndicatorUtils.showQuestionDialog(
            manager = fragmentManager,
            titleRes = technicalIssuesDialogId,
            contentRes = tryAgain,
            negativeRes = cancel,
            positiveRes = technicalIssuesDialogTag,
            callback = object : ZoomCallbacks {
                override fun onZoomChanged() = Unit
                // onZoomChanged does nothing; this branch fetches the view model at callback time
                // and runs the delete, logout and navigation chain in its scope.
                override fun onZoomReset() {
                    val viewModel = fragment.viewModel
                    viewModel.launchScoped(block = DeleteAccountFlow(viewModel = viewModel))
                }
            }
        )
    }
}
