/*
 * Collects showCredentialsEvents and, for each stored credential pair, shows a dialog in the child
 * fragment manager with the email and password. The result callback is a SessionHandler built from
 * the fragment.
 */
package myprofile

import login.LoginCredentials
import app.core.SessionHandler
import app.dialog.CopyCredentialsDialog

internal class ShowLogoutCredentialsDialog(
    private val fragment: MyProfileFragment
) : suspend (LoginCredentials) -> Unit {

    override suspend fun invoke(credentials: LoginCredentials) {
        val fragmentManager = fragment.childFragmentManager
        // The handler only carries the fragment, whose view model the dialog answers to.
        val callback = SessionHandler(fragment, 0)
        // The email and password are passed straight from the event, unchanged.
        CopyCredentialsDialog.show(
            fragmentManager = fragmentManager,
            email = credentials.email,
            password = credentials.password,
            result = callback
        )
    }
}
