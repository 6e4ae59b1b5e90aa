/*
 * Handles the three activity results the photo screen registers, chosen by integer type: 0 for the
 * multiple-permission request, 1 for the gallery pick and any other value for the camera capture.
 * Each branch casts the generic result to its contract's type and forwards it to the fragment's
 * view model.
 */
package photo.picker

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class PhotoResultCallback<T>(private val fragment: PhotosSelectionFragment,private val callbackType: Int) :
    ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (callbackType) {
            0 -> {
                val permissions = result as Map<String, Boolean>
                // all on an empty map is true, so an empty result also loads photos.
                if (permissions.values.all { it }) {
                    fragment.viewModel.loadGalleryPhotos(false)
                } else {
                    fragment.viewModel.permissionGranted.value = true
                }
            }
            1 -> {
                val uri = result as Uri?
                val viewModel = fragment.viewModel
                if (uri != null) viewModel.launch { viewModel.importPhoto(uri) }
            }
            else -> {
                // The camera contract returns a Boolean; anything other than true discards the
                // prepared temp file.
                if (result != true) {
                    val viewModel = fragment.viewModel
                    viewModel.launch { viewModel.discardTempFile() }
                } else {
                    val viewModel = fragment.viewModel
                    val uri = viewModel.tempFileUri
                    if (uri != null) viewModel.launch { viewModel.processCapturedPhoto(uri) }
                }
            }
        }
    }
}
