/*
 * Handles a dialog button by checking the typed PIN. Only an exact match of "428" dismisses the
 * activity's current dialog, marks it initialized and runs the confirm action; any other text does
 * nothing.
 */
package app.presentation.flow

import android.content.DialogInterface
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.google.android.material.textfield.TextInputEditText
import my.profile.screen.ProfileInitAction

internal class PinConfirmListener(
    private val pinInput: TextInputEditText,
    private val activity: AppActivity,
    onConfirm: ProfileInitAction
): DialogInterface.OnClickListener {
    private val onConfirm: () -> Any? = onConfirm

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (pinInput.text.toString() == "428") {
            activity.currentDialog?.dismiss()
            activity.isInitialized = true
            onConfirm.invoke()
        }
    }
}
