/*
 * Supplies creation extras for ComplaintDialogFragment's ViewModelLazy. These are the store
 * owner's default extras when it has a default factory, and CreationExtras.Empty otherwise.
 */
package complaint

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ComplaintOwnerExtras(
    private val storeOwnerProvider: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val storeOwner = this.storeOwnerProvider.value
        return if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
