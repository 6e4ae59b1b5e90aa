package photo.picker

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.photos.ContextInfoAction
import app.photos.DeletePhotoAction
import app.flow.BaseViewModel
import app.photos.LoadPhotosAction
import app.usecase.DispatcherHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import router.parcel.Router
import utils.unwrap

/**
 * The photo selection screen: the photos chosen from the gallery or taken with the camera, which
 * the select button sends back to the caller as Uri strings.
 */
class PhotoPickerViewModel(
    router: Router,
    val stateStore: SavedStateHandle,
    val context: Context,
    private val loadPhotosUseCase: LoadPhotosAction,
    val createTempFile: ContextInfoAction,
    private val deleteTempFileUseCase: DeletePhotoAction,
) : BaseViewModel(router) {

    val appError = MutableSharedFlow<Throwable>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** True while the photo permission is denied, which shows the permission prompt. */
    val permissionGranted = MutableStateFlow(false)

    val openGalleryEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val takePictureEvent = MutableSharedFlow<Uri>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val closeEvent = MutableSharedFlow<ArrayList<String>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The chosen photos, in the order they were added. */
    val photoPathList = MutableStateFlow<List<Uri>>(emptyList())

    /** The photos of the device's gallery, newest first. */
    val galleryPhotos = MutableStateFlow<List<Uri>>(emptyList())

    /** The file the camera writes into; kept in the saved state so it survives process death. */
    var tempFileUri: Uri? = stateStore.get<Uri>(KEY_TEMP_FILE)

    /** Runs block in the view model's scope; a failure goes to appError. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        launchScoped(onError = { appError.tryEmit(it) }, block = block)

    /** Loads the gallery once the permission is granted, which also hides the prompt. */
    fun loadGalleryPhotos(showLoading: Boolean) {
        permissionGranted.value = false
        launchScoped(loadingFlow = if (showLoading) loadingState else null, onError = { appError.tryEmit(it) }) {
            galleryPhotos.value = loadPhotosUseCase(DispatcherHolder).unwrap()
        }
    }

    suspend fun openGallery() {
        openGalleryEvent.emit(Unit)
    }

    fun removePhoto(uri: Uri) {
        photoPathList.value = photoPathList.value - uri
    }

    /** A photo picked from the gallery joins the selection unless it is already there. */
    fun importPhoto(uri: Uri) {
        if (uri !in photoPathList.value) photoPathList.value = photoPathList.value + uri
    }

    /** The camera wrote into the temp file, which now joins the selection. */
    fun processCapturedPhoto(uri: Uri) {
        importPhoto(uri)
        clearTempFile()
    }

    /** No photo was taken, so the temp file made for the camera is deleted. */
    suspend fun discardTempFile() {
        val uri = tempFileUri ?: return
        clearTempFile()
        deleteTempFileUseCase(uri).unwrap()
    }

    /** Sends the chosen photos back as Uri strings. */
    suspend fun sendTaskResponse() {
        closeEvent.emit(ArrayList(photoPathList.value.map { it.toString() }))
    }

    private fun clearTempFile() {
        tempFileUri = null
        stateStore.remove<Uri>(KEY_TEMP_FILE)
    }

    companion object {
        const val KEY_TEMP_FILE = "temp_file"
    }
}
