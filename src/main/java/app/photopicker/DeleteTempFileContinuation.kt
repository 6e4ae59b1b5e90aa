/*
 * Deletes the stored photo Uri and clears it, and returns early when none is set.
 */
package app.photopicker

import utils.unwrap as withoutError

internal suspend fun PhotoPickerViewModel.deleteTempFile() {
    val oldUri = photoUri ?: return
    deleteTempFileUseCase(oldUri)
        .withoutError()
    photoUri = null
}
