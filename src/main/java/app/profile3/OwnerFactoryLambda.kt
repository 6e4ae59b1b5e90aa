/*
 * Supplies the ViewModel factory for ViewModelLazy, taking the shared owner's default factory when
 * the owner has one and otherwise the fragment's.
 */
package app.profile3

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryLambda(private val fragment: Fragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val value = viewModelLazy.value
        // A null default factory from the owner also falls back to the fragment's.
        return if (value is HasDefaultViewModelProviderFactory) value.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }
}
