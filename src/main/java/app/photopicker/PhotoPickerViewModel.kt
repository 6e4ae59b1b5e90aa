/*
 * Holds the picker's state and its one-shot signals to the fragment. The continuation functions
 * emit a camera Uri or a gallery request on the flows here. photoUri is read from the
 * SavedStateHandle at creation and written back by createCameraUri, so the camera target survives
 * process recreation.
 */
package app.photopicker

import android.content.Context
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.lifecycle.SavedStateHandle
import app.chat.actions.ContextLoaderAction
import app.chat.actions.DeleteUriAction
import app.flow.EventViewModel
import router.parcel.Router
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class PhotoPickerViewModel internal constructor(
    router: Router,
    val handle: SavedStateHandle,
    val context: Context,
    internal val deleteTempFileUseCase: DeleteUriAction,
    internal val createTempFileUseCase: ContextLoaderAction
) : EventViewModel(router) {

    /**
     * One extra buffer slot with DROP_OLDEST means emit never suspends, and a newer value replaces
     * one that was not yet delivered.
     */
    internal val cameraUriFlow = MutableSharedFlow<Uri>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = 1
    )

    internal val galleryRequestFlow = MutableSharedFlow<PickVisualMediaRequest>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = 1
    )

    /**
     * A replay of one redelivers the latest event to each new collector, such as a recreated view.
     */
    internal val pickerEvents = MutableSharedFlow<PickerUiEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = 1
    )

    internal var photoUri: Uri? = handle.get<Uri>(KEY_PHOTO_URI)

    companion object {
        internal const val KEY_PHOTO_URI = "temp_photo_file"
    }
}
