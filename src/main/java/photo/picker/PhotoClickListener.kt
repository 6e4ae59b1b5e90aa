/*
 * Turns a click into a photo-picker action chosen by the integer code given at construction: 0
 * opens the gallery, 1 prepares a camera capture, 2 opens the app's system settings and any other
 * code sends the task response. Every code except 2 runs as a coroutine through the view model's
 * launch.
 */
package photo.picker

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import utils.unwrap as requireValue
import app.usecase.execute
import app.usecase.EmptyParams

class PhotoClickListener(private val fragment: PhotosSelectionFragment,private val action: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when(action){
            0-> {
                val viewModel = fragment.viewModel
                viewModel.launch { viewModel.openGallery() }
            }
            1-> {
                val viewModel = fragment.viewModel
                viewModel.launch {
                    // Creates the file the camera writes into and remembers it across process death
                    val uri: Uri = viewModel.createTempFile.execute(EmptyParams).requireValue()
                    // The fragment collects takePictureEvent and hands this Uri to the camera
                    // launcher; PhotoResultCallback reads tempFileUri back when the capture
                    // returns.
                    viewModel.takePictureEvent.emit(uri)
                    viewModel.tempFileUri = uri
                    viewModel.stateStore[PhotoPickerViewModel.KEY_TEMP_FILE] = uri
                }
            }
            2-> {
                val viewModel = fragment.viewModel
                // Opens the app's system settings, where the photo permission can be granted.
                val route = Uri.fromParts("package", viewModel.context.packageName, null)
                fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, route))
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.launch { viewModel.sendTaskResponse() }
            }
        }
    }
}
