/*
 * Returns the owner's default creation extras when the owner implements
 * HasDefaultViewModelProviderFactory, and empty extras otherwise. The lazy owner is resolved on
 * the first call.
 */
package app.purchase.error

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtras(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    (() -> CreationExtras) {

    override fun invoke(): CreationExtras =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty

}
