package myprofile

import auth.Credentials
import app.dialog.CopyCredentialsDialog

internal class ShowLogoutCredentialsDialog(
    private val fragment: MyProfileFragment
) : suspend (Credentials) -> Unit {

    /**
     * Shows the stored email and password before exit. The dialog result leads to onExitConfirmed,
     * the same logout path as the plain confirmation.
     */
    override suspend fun invoke(credentials: Credentials) {
        val fragmentManager = fragment.childFragmentManager
        val callback = { fragment.viewModel.onExitConfirmed() }
        CopyCredentialsDialog.show(
            fragmentManager = fragmentManager,
            email = credentials.email,
            password = credentials.password,
            result = callback
        )
    }
}
