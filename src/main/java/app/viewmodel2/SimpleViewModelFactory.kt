/*
 * Builds PhotoPickerViewModel for a PhotoPickerFragment from the fragment's SavedStateHandle and
 * four dependencies read from holder.factory.graph on each create() call.
 */
package app.viewmodel2

import app.chat.actions.ContextLoaderAction
import app.chat.actions.DeleteUriAction
import android.content.Context
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.photopicker.PhotoPickerFragment
import app.photopicker.PhotoPickerViewModel
import router.parcel.Router

/**
 * Creates [PhotoPickerViewModel] from the dependency graph of [holder]
 * and the saved state handle.
 */
class SimpleViewModelFactory(
    owner: PhotoPickerFragment,
    val holder: SecondFactoryHolder,
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * key and modelClass are ignored, and the result is cast to T without a check.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T =
        holder.factory.graph.let {
            // A provider that yields null or a mistyped value throws in these as casts before any
            // view-model exists.
            PhotoPickerViewModel(
                router = it.router.get() as Router,
                savedStateHandle = handle,
                applicationContext = it.context.get() as Context,
                deleteUriAction = it.deleteUriAction.get() as DeleteUriAction,
                contextLoaderAction = it.contextLoaderAction.get() as ContextLoaderAction,
            )
        } as T
}
