package my.profile.screen

import android.view.View
import base.launchInScope
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.google.android.material.textfield.TextInputEditText
import core.CoreUtils
import dialog.ThemedDialogBuilder
import app.analytics.AnalyticsEvents
import app.presentation.flow.PinConfirmListener
import router.RouterDestination
import screens.ProfileScreenCreator
import ui.PinHost

class ProfileClickListener(
    private val owner: MyProfileFragment,
    private val kind: Int
) : (View) -> Unit {
    /**
     * Kinds 0 to 3 match the settings, edit, avatar and credits views, and any other kind takes
     * the code-dialog path.
     */
    override fun invoke(view: View) {
        when (kind) {
            0 -> owner.getViewModel().let { vm ->
                vm.analytics.logEvent(AnalyticsEvents.PROFILE_SETTINGS_CLICKED, null)
                val dest = RouterDestination.createViewModelScreen(fragmentCreator = ProfileScreenCreator(2))
                CoreUtils.navigate(vm.router, dest)
            }
            1 -> owner.getViewModel().let { vm ->
                vm.analytics.logEvent(AnalyticsEvents.PROFILE_EDIT_CLICKED, null)
                val dest = RouterDestination.createViewModelScreen(fragmentCreator = ProfileScreenCreator(1))
                CoreUtils.navigate(vm.router, dest)
            }
            // Avatar taps are only logged and open no screen.
            2 -> owner.getViewModel().analytics.logEvent(AnalyticsEvents.PROFILE_AVATAR_CLICKED, null)
            3 -> owner.getViewModel().let { vm -> vm.launchInScope(block = CreditsLoader(vm)) }
            else -> {
                // If the activity is not a PinHost, the tap does nothing.
                val host = owner.requireActivity() as? PinHost
                if (host != null) {
                    val initAction = ProfileInitAction(owner, 1)
                    // This cast assumes every PinHost here is also an AppActivity, and it throws
                    // ClassCastException otherwise.
                    val pinActivity = host as AppActivity
                    // Runs the action directly when allowed, otherwise asks for a numeric code first
                    if (pinActivity.isInitialized) {
                        // Any dialog already showing is dismissed first, so currentDialog tracks
                        // at most one.
                        pinActivity.currentDialog?.dismiss()
                        initAction.invoke()
                    } else {
                        val input = TextInputEditText(pinActivity, null)
                        input.setInputType(2)
                        pinActivity.currentDialog?.dismiss()
                        val builder = ThemedDialogBuilder(pinActivity, 2132083634)
                        builder.setTitle(2132017353)
                        builder.setView(input)
                        // The dialog cannot be dismissed by tapping outside, so it closes only
                        // through its buttons.
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                            android.R.string.ok,
                            PinConfirmListener(input, pinActivity, initAction)
                        )
                        builder.setNegativeButton(
                            android.R.string.cancel,
                            com.vungle.ads.internal.presenter.b_2(pinActivity, 1)
                        )
                        val dialog = builder.create()
                        dialog.show()
                        // The dialog is stored so the next tap can dismiss it before showing
                        // another.
                        pinActivity.currentDialog = dialog
                    }
                }
            }
        }
    }
}
