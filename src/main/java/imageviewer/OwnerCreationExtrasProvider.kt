/*
 * Gives ViewModelLazy the creation extras of the lazily resolved owner: its default extras when it
 * implements HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package imageviewer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        var _owner: ViewModelStoreOwner? = owner
        if (_owner !is HasDefaultViewModelProviderFactory) {
            _owner = null
        }
        return (_owner as HasDefaultViewModelProviderFactory?)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
