/*
 * Supplies CreationExtras for a view model lookup from a lazily resolved owner: the owner's
 * default extras when it has a default factory, otherwise CreationExtras.Empty.
 */
package app.notifications6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading the lazy resolves the owner only when extras are first requested.
        val owner = ownerLazy.value
        val delegate =
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        return delegate
    }
}
