/*
 * Builds any requested view model by calling provider, ignoring modelClass and casting the result
 * unchecked.
 */
package app.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ProviderViewModelFactory(private val provider: () -> Any?) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return provider() as T
    }
}
