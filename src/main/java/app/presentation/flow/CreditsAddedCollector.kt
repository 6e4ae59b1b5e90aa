/*
 * Shows a credits dialog for a RewardCredits event, passing the credit count in fragment arguments
 * under "credits" and attaching a dismiss callback built from the activity and the event. The
 * dialog is shown under the tag AddedCreditsDialogFragment.
 */
package app.presentation.flow

import androidx.core.os.bundleOf
import app.config.RewardCredits
import callbacks.DialogCallback
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import R.ServiceFactoryAction
import app.credits.CreditsDialogFragment

class CreditsAddedCollector(
    val activity: AppActivity
) {
    operator fun invoke(event: RewardCredits) {
        val credits = event.credits
        val fm = activity.supportFragmentManager
        val dialog = CreditsDialogFragment().apply {
            onDismiss = DialogCallback(ServiceFactoryAction(0xb, this@CreditsAddedCollector.activity, event), 4)
            arguments = bundleOf("credits" to credits)
        }
        dialog.show(fm, "AddedCreditsDialogFragment")
    }
}
