/*
 * Supplies creation extras to ViewModelLazy: the owner's defaults when it has a default factory,
 * otherwise CreationExtras.Empty. Calling it forces storeOwnerLazy.
 */
package app.terms.screen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtras(
    private val storeOwnerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = storeOwnerLazy.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
