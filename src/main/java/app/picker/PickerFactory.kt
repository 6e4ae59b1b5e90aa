package app.picker

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.chat.actions.ContextLoaderAction
import app.chat.actions.DeleteUriAction
import app.photopicker.PhotoPickerViewModel
import javax.inject.Provider
import router.parcel.Router

/**
 * Makes the photo picker's view model from its providers and the saved state handle given at
 * creation.
 */
class PickerFactory(
    private val router: Provider<*>,
    private val context: Provider<*>,
    private val deleteTempFileUseCase: Provider<*>,
    private val createTempFileUseCase: Provider<*>,
) {

    fun create(handle: SavedStateHandle): PhotoPickerViewModel = PhotoPickerViewModel(
        router.get() as Router,
        handle,
        context.get() as Context,
        deleteTempFileUseCase.get() as DeleteUriAction,
        createTempFileUseCase.get() as ContextLoaderAction,
    )
}
