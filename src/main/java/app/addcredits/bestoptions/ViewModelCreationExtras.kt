/*
 * Supplies creation extras for ViewModelLazy. It returns the owner's default extras when the owner
 * provides them, as fragments do, and empty extras otherwise.
 */
package app.addcredits.bestoptions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtras(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading the lazy here resolves the owner only when extras are first requested.
        val current = ownerLazy.value
        return if (current is HasDefaultViewModelProviderFactory) {
            current.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
