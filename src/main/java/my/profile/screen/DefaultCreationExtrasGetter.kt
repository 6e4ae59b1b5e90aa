/*
 * Supplies creation extras for a ViewModelLazy. It uses the store owner's default extras when the
 * owner offers a default factory, otherwise CreationExtras.Empty.
 */
package my.profile.screen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasGetter(private val storeOwnerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value resolves the owner only when extras are first requested.
        val factoryOwner = storeOwnerLazy.value as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
