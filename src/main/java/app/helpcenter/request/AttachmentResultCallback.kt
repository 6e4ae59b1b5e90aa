/*
 * Handles two activity results for the help-request fragment, chosen by kind. Kind 0 merges picked
 * image Uris into the view model's selected set, and any other kind pops the fragment's route.
 */
package app.helpcenter.request

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.helpcenter.request.SendRequestHelpCenterFragment

class AttachmentResultCallback<T>(
    private val fragment: SendRequestHelpCenterFragment,
    private val kind: Int
) : ActivityResultCallback<T> {
    override fun onActivityResult(p1: T) {
        when (kind) {
            0 -> {
                val uris = p1 as List<Uri>
                val selectedImages = fragment.viewModel.selectedImages
                // The merge goes into a set, so duplicates vanish: selected {a, b} plus picked [b,
                // c] gives {a, b, c}.
                val images = selectedImages.value.toMutableSet()
                images.addAll(uris)
                // A new set is written so the StateFlow sees a change, and it emits nothing if the
                // merged set equals the old one.
                selectedImages.value = images
            }
            else -> {
                p1 as ActivityResult
                val viewModel = fragment.viewModel
                viewModel.router.pop(viewModel.tag)
            }
        }
    }
}
