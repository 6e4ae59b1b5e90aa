/*
 * Supplies creation extras for ViewModelLazy: the owner's default extras when the owner has a
 * default factory, otherwise empty extras.
 */
package app.settings2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading the lazy resolves the owner on the first call.
        val value = ownerLazy.value
        val factory = value as? HasDefaultViewModelProviderFactory
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
