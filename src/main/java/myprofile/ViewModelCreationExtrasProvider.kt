/*
 * Supplies CreationExtras to ViewModelLazy. It returns the owner's default extras when the owner
 * implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package myprofile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val storeOwnerLazy: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only here, when ViewModelLazy asks for extras.
        val defaultFactory = storeOwnerLazy.value as? HasDefaultViewModelProviderFactory
        val creationExtras = defaultFactory?.defaultViewModelCreationExtras
        return creationExtras ?: CreationExtras.Empty
    }
}
