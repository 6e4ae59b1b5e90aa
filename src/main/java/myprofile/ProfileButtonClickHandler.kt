/*
 * Click action shared by both profile buttons, which differ only in the integer code the fragment
 * passes in.
 */
package myprofile

import app.analytics.AnalyticsEvents
import android.view.View

internal class ProfileButtonClickHandler(
    private val action: Int,
    private val fragment: MyProfileFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Code 0 launches ObserveCredentialsFlow in the view model. Any other value, including the
        // fragment's 1, logs the delete click and emits an error event, so no deletion happens on
        // the click itself.
        when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.launchScoped(block = ObserveCredentialsFlow(viewModel = viewModel))
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.ACCOUNT_DELETE_CLICKED, null)
                viewModel.showErrorEvents.tryEmit(Unit)
            }
        }
    }
}
