package app.audience

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.p_2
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

/**
 * Handles the click selected by [index] on behalf of [target].
 */
class ClickHandler(
    val target: Any,
    val index: Int,
) : View.OnClickListener {

    /**
     * Only branch 2 uses view, and it throws NullPointerException when view is null. All other
     * branches ignore it.
     */
    override fun onClick(view: View?) {
        when (index) {
            0 -> (target as AudienceFragment).viewModel.refresh(true)
            1 -> (target as DebugConfigFragment).viewModel.refresh(true)
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (View) -> Any?)(view!!)
            }
            3 -> (target as MyProfileFragment).viewModel.refresh(true)
            4 -> (target as MyProfileEditFragment).viewModel.refresh(true)
            5 -> MaxNativeAdView.b(
                target as MaxNativeAd,
                view,
            )
            6 -> (target as p_2).e()
            7 -> (target as MyProfileEditorFragment).viewModel.refresh(true)
            8 -> {
                // opens the system settings screen of this app
                val fragment: Fragment = target as HomeFragment
                try {
                    // The "package" URI with this app's package name selects its details page. The
                    // catch also covers requireContext or requireActivity throwing after the
                    // fragment is detached.
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    startActivitySafely(fragment.requireActivity(), intent)
                } catch (e: Exception) {
                    Ce.a_2.a.e(e)
                }
            }
            9 -> (target as ChatFragment).viewModel.refresh(true)
            10 -> {
                // clears the text field
                val delegate = target as l9.d
                val editText = delegate.i
                // Nothing happens without a field, and q() runs only after the text is cleared.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            11 -> (target as l9.i_2).u()
            12 -> {
                // toggles the password visibility and keeps the cursor position
                val delegate = target as l9.u_2
                val editText = delegate.f
                if (editText != null) {
                    // The end of the selection is read before the transformation method is
                    // swapped. Swapping it can move the cursor, and -1 means there is no selection
                    // to restore.
                    val selectionEnd = editText.selectionEnd
                    if (delegate.f?.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            13 -> (target as HelpCenterFragment).viewModel.refresh(true)
            14 -> (target as PhotosSelectionFragment).viewModel.refresh(true)
            15 -> (target as AddCreditsFragment).viewModel.refresh(true)
            16 -> (target as TalviViaFragment).viewModel.refresh(true)
            17 -> (target as BestOptionsFragment).viewModel.refresh(true)
            18 -> (target as MyProfileSettingsFragment).viewModel.refresh(true)
            else -> (target as ImageViewerFragment).viewModel.refresh(true)
        }
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(
            instance: Context,
            companion: Intent?,
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The log line is written even for a null intent, which is then ignored without error.
            if (companion == null) return
            instance.startActivity(companion)
        }
    }
}
