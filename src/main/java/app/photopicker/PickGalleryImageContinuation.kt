/*
 * Builds an image-only picker request and throws UnexpectedError if no installed app resolves its
 * intent. Otherwise it emits the request for the fragment to launch.
 */
package app.photopicker

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.error.UnexpectedError

internal suspend fun PhotoPickerViewModel.pickGalleryImage() {
    val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    // no installed app can handle the image picker intent
    if (ActivityResultContracts.PickVisualMedia().createIntent(context, request).resolveActivity(context.packageManager) == null) {
        throw UnexpectedError()
    }
    galleryRequestFlow.emit(request)
}
