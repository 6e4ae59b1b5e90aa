package app.home.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Makes the home view model with the screen's saved state and the click id of the push that
 * opened the app (null or empty when none did).
 */
class PushClickViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val factory: HomeViewModelFactory,
    private val pushClickId: String?,
) : AbstractSavedStateViewModelFactory(owner, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        factory.create(pushClickId, handle) as T
}
