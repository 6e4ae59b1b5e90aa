/*
 * Supplies ViewModelLazy with the owner's default creation extras when the owner provides a
 * default factory, and CreationExtras.Empty otherwise. The owner is resolved only when this is
 * invoked.
 */
package chats

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtras(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras by {
        ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
