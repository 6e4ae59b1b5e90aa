/*
 * Turns a view click into one action picked by an index fixed at construction. Most indices cast
 * target to a particular fragment and call openFlow(true) on its view model. Index 2 treats target
 * as a function of the clicked View, and index 8 opens the system app-details settings page for
 * this app's package. Any index without its own branch, negative ones included, reaches the final
 * else and is cast to ImageViewerFragment. Casts are checked only at click time, so a mismatched
 * target and index throws ClassCastException when the view is tapped, not when the listener is
 * built.
 */
package app.audience

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import com.safedk.android.utils.Logger
import chat.ui.ChatFragment
import debugconfig.DebugConfigFragment
import myprofile.MyProfileFragment
import app.myprofile.photos.MyProfileEditFragment
import app.profile.MyProfileEditorFragment
import app.home.HomeFragment
import app.profile.helpcenter.HelpCenterFragment
import photo.picker.PhotosSelectionFragment
import addcredits2.AddCreditsFragment
import app.talvivia.TalviViaFragment
import app.addcredits.bestoptions.BestOptionsFragment
import app.settings2.MyProfileSettingsFragment
import imageviewer.ImageViewerFragment
import logging.ErrorLogger

/**
 * Handles the click selected by [index] on behalf of [target].
 */
class ClickHandler(
    val target: Any,
    val index: Int,
) : View.OnClickListener {

    /**
     * Only index 2 reads view, so a null view matters in that branch alone.
     */
    override fun onClick(view: View?) {
        when (index) {
            0 -> (target as AudienceFragment).viewModel.openFlow(true)
            1 -> (target as DebugConfigFragment).viewModel.openFlow(true)
            2 -> {
                // The view is forced non-null with !!, so a null view throws NullPointerException
                // before the function runs.
                @Suppress("UNCHECKED_CAST")
                (target as (View) -> Any?)(view!!)
            }
            3 -> (target as MyProfileFragment).viewModel.openFlow(true)
            4 -> (target as MyProfileEditFragment).viewModel.openFlow(true)
            // Kinds 5, 6 and 12 were library internals merged in (AppLovin's native ad view, Material's date picker and password toggle): dropped.
            7 -> (target as MyProfileEditorFragment).viewModel.openFlow(true)
            8 -> {
                // opens the system settings screen of this app
                val fragment: Fragment = target as HomeFragment
                // Any exception is logged and swallowed, and the click then does nothing. Examples
                // are IllegalStateException from requireContext or requireActivity on a detached
                // fragment, or a failure to start the activity.
                try {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The data URI has scheme package and this app's package name as its part,
                    // which tells the settings action which app's page to show.
                    intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    startActivitySafely(fragment.requireActivity(), intent)
                } catch (e: Exception) {
                    ErrorLogger.e(e)
                }
            }
            9 -> (target as ChatFragment).viewModel.openFlow(true)
            // Kinds 10 and 11 were Material Components' text field end icon delegates (library internals).
            13 -> (target as HelpCenterFragment).viewModel.openFlow(true)
            14 -> (target as PhotosSelectionFragment).viewModel.openFlow(true)
            15 -> (target as AddCreditsFragment).viewModel.openFlow(true)
            16 -> (target as TalviViaFragment).viewModel.openFlow(true)
            17 -> (target as BestOptionsFragment).viewModel.openFlow(true)
            18 -> (target as MyProfileSettingsFragment).viewModel.openFlow(true)
            else -> (target as ImageViewerFragment).viewModel.openFlow(true)
        }
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(
            instance: Context,
            companion: Intent?,
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns after the log line without starting anything.
            if (companion == null) return
            instance.startActivity(companion)
        }
    }
}
