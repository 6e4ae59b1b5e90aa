/*
 * Handles profile screen taps according to kind. Kinds 0 and 1 log an event and navigate to
 * settings or edit, 2 only logs, and 3 launches CreditsLoader through the view model. Any other
 * kind gates the debug screen behind the host activity's initialized state or a code dialog.
 */
package my.profile.screen

import android.view.View
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.analytics.AnalyticsEvents
import app.presentation.flow.PinConfirmListener
import app.myprofile.photos.MyProfileEditFragment
import app.navigation.FragmentCreator
import app.settings2.MyProfileSettingsFragment
import router.parcel.NavigationRequest
import ui.PinHost

class ProfileClickListener(
    private val owner: MyProfileFragment,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> owner.viewModel.let { vm ->
                vm.analytics.logEventWithParams(AnalyticsEvents.PROFILE_SETTINGS_CLICKED, null)
                val dest = NavigationRequest(creator = FragmentCreator { MyProfileSettingsFragment() })
                vm.router.navigate(dest)
            }
            1 -> owner.viewModel.let { vm ->
                vm.analytics.logEventWithParams(AnalyticsEvents.PROFILE_EDIT_CLICKED, null)
                val dest = NavigationRequest(creator = FragmentCreator { MyProfileEditFragment() })
                vm.router.navigate(dest)
            }
            2 -> owner.viewModel.analytics.logEventWithParams(AnalyticsEvents.PROFILE_AVATAR_CLICKED, null)
            // CreditsLoader does the fetch, the logging and the navigation, so this branch only
            // starts it.
            3 -> owner.viewModel.let { vm -> vm.launchScoped(block = CreditsLoader(vm)) }
            else -> {
                // If the activity is not a PinHost, the tap does nothing.
                val host = owner.requireActivity() as? PinHost
                if (host != null) {
                    // ProfileInitAction kind 1 navigates to DebugFragment and returns Unit.
                    val initAction = ProfileInitAction(owner, 1)
                    val pinActivity = host as AppActivity
                    // Runs the action directly when allowed, otherwise asks for a numeric code first
                    if (pinActivity.isInitialized) {
                        // Any dialog still open is closed before the action runs.
                        pinActivity.currentDialog?.dismiss()
                        initAction.invoke()
                    } else {
                        val input = TextInputEditText(pinActivity, null)
                        input.setInputType(2)
                        // Dismissing the tracked dialog first stops a new dialog from stacking on
                        // a previous one.
                        pinActivity.currentDialog?.dismiss()
                        val builder = MaterialAlertDialogBuilder(pinActivity, 2132083634)
                        builder.setTitle(2132017353)
                        builder.setView(input)
                        // Not cancellable, so back or an outside tap cannot close it and one of
                        // the two buttons must be used.
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                            android.R.string.ok,
                            PinConfirmListener(input, pinActivity, initAction)
                        )
                        builder.setNegativeButton(
                            android.R.string.cancel,
                            // The cancel listener that was merged into an ad SDK class: it closes the dialog.
                            { _, _ -> pinActivity.currentDialog?.dismiss() }
                        )
                        val dialog = builder.create()
                        dialog.show()
                        // Stored after show so that the negative button and later taps can dismiss
                        // this same dialog.
                        pinActivity.currentDialog = dialog
                    }
                }
            }
        }
    }
}
