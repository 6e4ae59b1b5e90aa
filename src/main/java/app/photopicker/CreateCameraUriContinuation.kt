/*
 * Gets a new Uri from createTempFileUseCase, saves it to saved state, and emits it to start the
 * camera.
 */
package app.photopicker

import utils.unwrap as withoutError
import app.usecase.NoParams as Done

internal suspend fun PhotoPickerViewModel.createCameraUri() {
    val uri = createTempFileUseCase(Done).withoutError()
    handle[PhotoPickerViewModel.KEY_PHOTO_URI] = uri
    cameraUriFlow.emit(uri)
    photoUri = uri
}
