/*
 * Supplies the creation extras for a view model. If the owner implements
 * HasDefaultViewModelProviderFactory, its default extras are returned; otherwise empty extras are
 * returned.
 */
package app.profile.flow

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // Reading the lazy value resolves the owner on the first call, so the owner is not fetched
        // when this provider is built.
        val owner = ownerLazy.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
