/*
 * Supplies view model creation extras from the owner's defaults, falling back to
 * CreationExtras.Empty when the owner has no default factory.
 */
package app.complaint.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun DefaultCreationExtrasProvider(ownerProducer: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    return {
        val owner = ownerProducer.value
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
