/*
 * Forwards any click on the email dialog to the fragment's view model along with the stored email,
 * whichever button `which` names.
 */
package app.chat.dialog

import android.content.DialogInterface

class EmailDialogClickListener(
    val fragment: WelcomeFragment,
    val email: String,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        fragment.viewModel.onEmailConfirmed(email)
    }
}
