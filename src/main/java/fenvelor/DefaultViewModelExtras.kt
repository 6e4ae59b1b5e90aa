/*
 * Supplies the CreationExtras for a ViewModel request: each call resolves the lazy owner and
 * returns its default creation extras when it offers a default factory, otherwise empty extras.
 */
package fenvelor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class DefaultViewModelExtras(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val store = ownerLazy.value
        return if (store is HasDefaultViewModelProviderFactory)
            store.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
